/*
 * Binds NoteBean items to note rows that show the product name, the creation date and an
 * expandable body text, and it registers the delete and edit buttons as child clicks. Clicks are
 * handled by whatever item-child click listener is set on the adapter, which receives the button
 * view and the row position.
 */
package com.pelralia.educationproject.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.pelralia.educationproject.bean.NoteBean;
import com.pelralia.educationproject.mvp.base.BaseRefreshAdapter;
import com.pelralia.educationproject.utils.StringUtils;
import com.nkdxt.education.R;

/**
 * 我的笔记列表
 */
public class MyNoteDetailListAdapter extends BaseRefreshAdapter<NoteBean> {

    public MyNoteDetailListAdapter() {
        super(R.layout.item_my_note_detail_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoteBean item) {
        helper.setText(R.id.tv_title, StringUtils.nullToEmpty(item.getProductName()));
        helper.setText(R.id.tv_date, StringUtils.nullToEmpty(StringUtils.nullToEmpty(item.getCreateDate())));
        // Both buttons report through the same OnItemChildClickListener, so that listener must
        // tell them apart by view id.
        helper.addOnClickListener(R.id.btn_note_delete).addOnClickListener(R.id.btn_note_edit);

        ExpandableTextView expand_text_view = helper.getView(R.id.tv_note_content);
        // The description is null-safe and trimmed, so leading or trailing whitespace and line
        // breaks do not add blank space to the expandable text.
        expand_text_view.setContent(StringUtils.nullToEmpty(item.getDescription()).trim());
    }
}
