/*
 * Binds each wallet transaction row to three texts: the amount, the name from getTechName and the
 * creation time, each passed through StringUtils.nullToEmpty. The rows wire no clicks of their
 * own.
 */
package com.pelralia.educationproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.MoneybagWaterbillsBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.nkdxt.education.R;

/**
 * 功能描述：钱包流水适配器
 */
public class MoneybagWaterbillsAdapter extends BaseQuickAdapter<MoneybagWaterbillsBean, BaseViewHolder> {
    public MoneybagWaterbillsAdapter() {
        super(R.layout.item_moneybag_waterbills_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneybagWaterbillsBean item) {
        helper.setText(R.id.tv_amount, "" + StringUtils.nullToEmpty(item.getAmount()));
        helper.setText(R.id.tv_name, StringUtils.nullToEmpty(item.getTechName()));
        helper.setText(R.id.tv_date, StringUtils.nullToEmpty(item.getCreateTime()));
    }
}
