/*
 * Binds each NoteBean to one note row, showing its description, its creation date and its course
 * name, with null values shown as empty text.
 */
package com.pelralia.educationproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.NoteBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.nkdxt.education.R;

/**
 * 视频详情笔记列表
 */

public class VideoDetailNoteAdapter extends BaseQuickAdapter<NoteBean, BaseViewHolder> {
    public VideoDetailNoteAdapter() {
        super(R.layout.item_video_detail_note_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoteBean item) {
        helper.setText(R.id.tv_note_content, StringUtils.nullToEmpty((Object) item.getDescription()));
        // The creation date goes through StringUtils.formatDate first, and a null result becomes
        // empty text.
        helper.setText(R.id.tv_date, StringUtils.nullToEmpty(StringUtils.formatDate(item.getCreateDate())));
        helper.setText(R.id.tv_product_name, StringUtils.nullToEmpty((Object) item.getCatalogCourseName()));
    }
}
