/*
 * Lists the products the user can switch the practice paper to, one row each, with the purchase
 * state shown by the tips text and the circle.
 */
package com.pelralia.educationproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.PracticeCatalogBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.RoundBackgroundHelper;
import com.nkdxt.education.R;

import java.util.List;

/**
 * 切换科目: the products of one project, drawn like the practice tab's product rows.
 */
public class PaperChangeListAdapter extends BaseQuickAdapter<PracticeCatalogBean.ProjectListBean.ProjectProductistBean, BaseViewHolder> {

    public PaperChangeListAdapter(List<PracticeCatalogBean.ProjectListBean.ProjectProductistBean> data) {
        super(R.layout.item_practice_right_second_level, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PracticeCatalogBean.ProjectListBean.ProjectProductistBean item) {
        RoundBackgroundHelper.setRoundBackground(mContext, helper.getView(R.id.ll_content), 4.0f, com.telvatia.videosdk.R.color.white, R.color.line_color, 1);
        // The level name and product name are joined with no separator, so "初级" and "实务" give
        // "初级实务".
        helper.setText(R.id.tv_title, StringUtils.nullToEmpty(item.getProjectLevelName()) + StringUtils.nullToEmpty(item.getProductName()));
        // Only bought products show their expiry, formatted by StringUtils; the others show "未购买".
        helper.setText(R.id.tv_tips, item.isIsBuy() ? StringUtils.formatExpireTime(item.getProductExpireTimeStr()) : "未购买");
        helper.setVisible(R.id.iv_circle, item.isIsBuy());
    }
}
