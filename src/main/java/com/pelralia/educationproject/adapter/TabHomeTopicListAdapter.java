/*
 * Binds each topic row of a home-page list: title, formatted price, study count followed by "学过",
 * and an icon loaded through ImageLoader. The list is passed in at construction and held by the
 * base adapter.
 */
package com.pelralia.educationproject.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.TopicDetailBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.ImageLoader;
import com.nkdxt.education.R;

import java.util.List;

/**
 * 描述:首页专题栏目列表
 */
public class TabHomeTopicListAdapter extends BaseQuickAdapter<TopicDetailBean, BaseViewHolder> {

    public TabHomeTopicListAdapter(List<TopicDetailBean> data) {
        super(R.layout.item_tab_home_topic_list_child_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicDetailBean item) {
        helper.setText(R.id.tv_title, StringUtils.nullToEmpty(item.getName()));
        helper.setText(R.id.tv_coins, StringUtils.formatPrice(item.getPrice()));
        helper.setText(R.id.tv_learn_number, item.getStudySum() + "学过");
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        ImageLoader.load(mContext, ivIcon, item.getProductImgOss());
        // The divider is hidden with INVISIBLE rather than GONE, so the last row keeps its height.
        // With 5 items, only position 4 hides its line.
        helper.getView(R.id.view_line).setVisibility((helper.getAdapterPosition() == (getData().size() - 1) ? View.INVISIBLE : View.VISIBLE));
    }
}
