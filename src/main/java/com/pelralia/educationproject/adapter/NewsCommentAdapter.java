/*
 * Binds WenWenCommentBean comments to rows showing the commenter's name, the comment text, the
 * creation date and an avatar taken from the item's head-portrait path. The text fields fall back
 * to empty strings when null, and the date is shown as received.
 */
package com.pelralia.educationproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.WenWenCommentBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.ImageLoader;
import com.nkdxt.education.R;

public class NewsCommentAdapter extends BaseQuickAdapter<WenWenCommentBean,BaseViewHolder> {
    public NewsCommentAdapter() {
        super(R.layout.item_news_comment_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, WenWenCommentBean item) {
        helper.setText(R.id.tv_name,StringUtils.nullToEmpty(item.getXueYuanName()));
        helper.setText(R.id.tv_comment_content,StringUtils.nullToEmpty(item.getContents()));
        helper.setText(R.id.tv_date,StringUtils.nullToEmpty(item.getCreateDate()));
        ImageLoader.loadAvatar(mContext,helper.getView(R.id.iv_icon),item.getHeadPortraitPath());
    }
}
