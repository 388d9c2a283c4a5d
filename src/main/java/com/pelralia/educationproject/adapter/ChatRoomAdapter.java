/*
 * Binds each live-room chat message to a row with the sender's name, the message text and the
 * sender's avatar, with nulls shown as empty text; no click handling is set on these rows.
 */
package com.pelralia.educationproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.ChatRoomBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.ImageLoader;
import com.nkdxt.education.R;

/**
 * 直播聊天室消息列表
 */
public class ChatRoomAdapter extends BaseQuickAdapter<ChatRoomBean, BaseViewHolder> {

    public ChatRoomAdapter() {
        super(R.layout.item_chat_room_layout);
    }

    /**
     * A message typed here has no user, so its avatar stays the default one.
     */
    @Override
    protected void convert(BaseViewHolder helper, ChatRoomBean item) {
        helper.setText(R.id.tv_name, StringUtils.nullToEmpty((Object) item.getUserName()));
        helper.setText(R.id.tv_content, StringUtils.nullToEmpty((Object) item.getMessage()));
        ImageLoader.loadAvatar(mContext, helper.getView(R.id.iv_icon), item.getUser() == null ? null : item.getUser().getPic());
    }
}
