/*
 * Left column of the study-page question bank, where each row shows a subject type name. The row
 * at selectedPosition is drawn selected with its indicator visible. The host loads data with an
 * initial selection, moves it with setSelectedPosition, and reads the chosen row's type code
 * through getSelectedTypeCode.
 */
package com.pelralia.educationproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.ProjectSubjectBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.nkdxt.education.R;

import java.util.List;

/**
 * Description: 题库左侧Adapter
 */
public class TabStudyPracticeLeftAdapter extends BaseQuickAdapter<ProjectSubjectBean, BaseViewHolder> {

    /**
     * Index into the adapter data. Starting at 0 selects the first row, and getSelectedTypeCode
     * fails with an index error on an empty list.
     */
    private int selectedPosition = 0;

    public TabStudyPracticeLeftAdapter() {
        super(R.layout.item_tab_study_practice_left_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectSubjectBean item) {
        helper.setText(R.id.tv_title, StringUtils.nullToEmpty(item.getProjectTypeName()));
        helper.getView(R.id.ll_content).setSelected(helper.getAdapterPosition() == selectedPosition);
        helper.setVisible(R.id.view_indicator, helper.getAdapterPosition() == selectedPosition);
    }

    public void setDataWithSelection(List<ProjectSubjectBean> data, int selectedTypePosition) {
        super.setNewData(data);
        selectedPosition = selectedTypePosition;
    }

    public void setSelectedPosition(int position) {
        if (selectedPosition != position) {
            int oldPosition = selectedPosition;
            // Re-selecting the current row does nothing; otherwise only the two affected rows
            // rebind, so 1 to 4 refreshes rows 1 and 4.
            selectedPosition = position;
            notifyItemChanged(oldPosition);
            notifyItemChanged(selectedPosition);
        }
    }

    public String getSelectedTypeCode() {
        return getData().get(selectedPosition).getProjectTypeCode();
    }


}
