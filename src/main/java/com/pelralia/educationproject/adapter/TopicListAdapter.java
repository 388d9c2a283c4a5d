/*
 * Binds a topic's products into the course search item layout: name, price, teacher name and
 * title, sales count and cover image. The gift tag is always hidden. The teacher block is hidden
 * when a product has neither a teacher name nor a title.
 */
package com.pelralia.educationproject.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.TopicInfoBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.ImageLoader;
import com.nkdxt.education.R;

public class TopicListAdapter extends BaseQuickAdapter<TopicInfoBean.ProductListBean, BaseViewHolder> {
    public TopicListAdapter() {
        super(R.layout.item_course_search_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicInfoBean.ProductListBean item) {
        helper.setText(R.id.tv_title, StringUtils.nullToEmpty(item.getName()));
        helper.setText(R.id.tv_coins, StringUtils.formatPrice(item.getPrice()));
        helper.setText(R.id.tv_name, StringUtils.nullToEmpty(item.getTechName()));
        helper.setText(R.id.tv_profession, StringUtils.nullToEmpty(item.getTitle()));
        // The count is followed by a fixed suffix with no separator.
        helper.setText(R.id.tv_learn_number, item.getSellCount() + "学过");
        helper.getView(R.id.tv_has_gift).setVisibility(View.GONE);
        // Both fields must be null or empty to hide the block. If either is present, the block
        // stays and the title is limited to one line.
        boolean hideTeacher = (item.getTechName() == null || item.getTechName().length() == 0) && (item.getTitle() == null || item.getTitle().length() == 0);
        ((TextView) helper.getView(R.id.tv_title)).setMaxLines(hideTeacher ? 2 : 1);
        // setVisible keeps the block's space when hidden, while the title gains a second line.
        helper.setVisible(R.id.ll_teacher_content, !hideTeacher);
        ImageLoader.loadImage(mContext, helper.getView(R.id.iv_icon), item.getProductImgUrl());
    }
}
