/*
 * Shows each MessageBean as a row with its title and its creation time, and passes null values
 * through as empty strings. The creation time is displayed exactly as received, without any date
 * formatting.
 */
package com.pelralia.educationproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.MessageBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.nkdxt.education.R;

public class MyMessagesAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    public MyMessagesAdapter() {
        super(R.layout.item_my_messages_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        helper.setText(R.id.tv_title,StringUtils.nullToEmpty(item.getTitle()));
        helper.setText(R.id.tv_date,StringUtils.nullToEmpty(item.getCreateTime()));
    }
}
