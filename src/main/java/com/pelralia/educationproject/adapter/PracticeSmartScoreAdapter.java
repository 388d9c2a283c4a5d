/*
 * Binds each submission of a smart assessment to a score-sheet row: paper name, score, submit time
 * and time used, with a tag on the submission the server flags as the best.
 */
package com.pelralia.educationproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.PracticeScoreBean;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.StringUtils;
import com.nkdxt.education.R;

/**
 * 功能描述：智能测评成绩单，每次提交一行
 */
public class PracticeSmartScoreAdapter extends BaseQuickAdapter<PracticeScoreBean.SubmitHistoryListBean, BaseViewHolder> {

    public PracticeSmartScoreAdapter() {
        super(R.layout.item_practice_smart_score_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, PracticeScoreBean.SubmitHistoryListBean item) {
        helper.setText(R.id.tv_paper_name, StringUtils.nullToEmpty((Object) item.getPaperName()));
        helper.setText(R.id.tv_score, StringUtils.nullToEmpty(item.getScore()));
        helper.setText(R.id.tv_date, StringUtils.nullToEmpty((Object) item.getSubmitTimeStr()));
        // usedTime is passed unchanged to AppUtils.formatDuration, which decides the shown format.
        helper.setText(R.id.tv_time, AppUtils.formatDuration(item.getUsedTime()));
        helper.setVisible(R.id.tv_max, item.isIsMax());
    }
}
