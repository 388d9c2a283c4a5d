/*
 * Binds question entries to the rows of a question list, showing the question text, the asker's
 * name with the formatted creation date, an avatar, and a status label. The label's wording
 * depends on AppUtils.isStudent(), which is read once in the constructor, so every row of one
 * adapter instance uses the same label mode.
 */
package com.pelralia.educationproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.QuestionListBean;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.ImageLoader;
import com.nkdxt.education.R;

import java.util.List;

/**
 * 老师问答列表
 */
public class MyAnswerListAdapter extends BaseQuickAdapter<QuestionListBean, BaseViewHolder> {
    /**
     * Holds the result of AppUtils.isStudent() from construction; when true, the tip label always
     * reads "查看" and the answer status is not shown.
     */
    private boolean viewMode = true;

    public MyAnswerListAdapter() {
        super(R.layout.item_my_answer_list_layout);
        viewMode = AppUtils.isStudent();
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionListBean item) {
        List<QuestionListBean.QuestionsAnswerListBean> answerList = item.getQuestionsAnswerList();
        // For non-students the label is "已回答" when the answer list has at least one element, and
        // "未回答" when the list is null or empty.
        helper.setText(R.id.tv_tips,viewMode ? "查看" : (answerList != null && answerList.size() > 0 ? "已回答" : "未回答"));
        helper.setText(R.id.tv_question, StringUtils.nullToEmpty(item.getContents()));
        helper.setText(R.id.tv_name, StringUtils.nullToEmpty(item.getXueYuanName())+" "+StringUtils.formatDate(item.getCreateDate()));
        ImageLoader.loadAvatar(mContext,helper.getView(R.id.iv_teacher_icon),item.getHeadPortraitPath());
    }
}
