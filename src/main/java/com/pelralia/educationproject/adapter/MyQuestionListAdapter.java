/*
 * Binds the user's own questions to rows showing a tip line made of the asker's name and the
 * formatted date, the question text, and an avatar. The avatar comes from AppUtils.getAvatarPath()
 * rather than from the item, so every row shows the same picture.
 */
package com.pelralia.educationproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.QuestionListBean;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.ImageLoader;
import com.nkdxt.education.R;

/**
 * 我的问答
 */
public class MyQuestionListAdapter extends BaseQuickAdapter<QuestionListBean, BaseViewHolder> {

    public MyQuestionListAdapter() {
        super(R.layout.item_my_question_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionListBean item) {
        helper.setText(R.id.tv_tips, String.format("%s %s",item.getXueYuanName(),StringUtils.formatDate(item.getCreateDate())));
        helper.setText(R.id.tv_question, StringUtils.nullToEmpty(item.getContents()));
        ImageLoader.loadAvatar(mContext,helper.getView(R.id.iv_icon), AppUtils.getAvatarPath());
    }
}
