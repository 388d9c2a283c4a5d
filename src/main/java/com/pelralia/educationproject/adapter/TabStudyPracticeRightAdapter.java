/*
 * One row per study subject. Its message is the level name joined directly to the subject detail
 * name, so level "L1" and detail "Math" give "L1Math".
 */
package com.pelralia.educationproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.ProjectSubjectBean;
import com.nkdxt.education.R;

/**
 * Description: 学习页题库右侧科目
 */
public class TabStudyPracticeRightAdapter extends BaseQuickAdapter<ProjectSubjectBean.ProjectSubjectListBean, BaseViewHolder> {

    public TabStudyPracticeRightAdapter() {
        super(R.layout.item_study_practice_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectSubjectBean.ProjectSubjectListBean item) {
        helper.setText(R.id.tv_message, item.getProjectLevelName() + item.getSubjectDetailName());
    }


}
