/*
 * Binds NoteListBean items to note-group rows showing the name, the note count, a cover image with
 * 3dp rounded corners and a rounded blue background behind the watch label. A top divider line is
 * shown on the first row only.
 */
package com.pelralia.educationproject.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.NoteListBean;
import com.pelralia.educationproject.mvp.base.BaseRefreshAdapter;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.ImageLoader;
import com.pelralia.educationproject.widget.RoundBackgroundHelper;
import com.nkdxt.education.R;

/**
 * 笔记列表
 */
public class MyNoteListAdapter extends BaseRefreshAdapter<NoteListBean> {

    public MyNoteListAdapter() {
        super(R.layout.item_my_note_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoteListBean item) {
        // Position 0 shows the line and every other position hides it, which also clears the line
        // from recycled rows that move away from the top.
        helper.setVisible(R.id.view_top_line, helper.getAdapterPosition() == 0);
        helper.setText(R.id.tv_title, StringUtils.nullToEmpty(item.getName()));
        helper.setText(R.id.tv_count, StringUtils.nullToEmpty(item.getNoteNumber()));
        ImageLoader.loadRoundImage(mContext,helper.getView(R.id.iv_icon),item.getImgFullPath(), StringUtils.dp2px(mContext,3));
        // The radius 12.5f and the colour resource are handed to RoundBackgroundHelper, which
        // decides the unit of the radius; the background is rebuilt on every bind.
        RoundBackgroundHelper.setRoundBackground(mContext,(TextView)helper.getView(R.id.tv_watch),12.5f,R.color.default_blue_color);
    }

}
