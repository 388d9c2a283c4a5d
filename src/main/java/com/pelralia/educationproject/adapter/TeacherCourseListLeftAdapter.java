/*
 * Left column of a teacher's course list, where each row shows a category type name. The row at
 * selectedPosition is marked selected, shows its indicator and gets a white background; the other
 * rows use the default background colour. The host loads data with an initial selection, moves it
 * with setSelectedPosition and can read the current index back.
 */
package com.pelralia.educationproject.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.CourseCategoryBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.nkdxt.education.R;

import java.util.List;

/**
 * Description: 老师课程列表 左侧栏目
 */
public class TeacherCourseListLeftAdapter extends BaseQuickAdapter<CourseCategoryBean, BaseViewHolder> {

    private int selectedPosition = 0;

    public TeacherCourseListLeftAdapter() {
        super(R.layout.item_teacher_course_list_left_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseCategoryBean item) {
        boolean selected = (helper.getAdapterPosition() == selectedPosition);
        helper.setText(R.id.tv_title, StringUtils.nullToEmpty(item.getProjectTypeName()));
        helper.getView(R.id.ll_content).setSelected(selected);
        // INVISIBLE keeps the indicator's space on unselected rows.
        helper.getView(R.id.view_indicator).setVisibility(selected?View.VISIBLE:View.INVISIBLE);
        helper.getView(R.id.ll_content).setBackgroundColor(mContext.getResources().getColor(selected?com.telvatia.videosdk.R.color.white:R.color.default_background_color));
    }

    public void setDataWithSelection(List<CourseCategoryBean> data, int selectedTypePosition) {
        super.setNewData(data);
        selectedPosition = selectedTypePosition;
    }

    public void setSelectedPosition(int position) {
        // Re-selecting the same row does nothing; otherwise only the old and new rows rebind, so 0
        // to 3 refreshes rows 0 and 3.
        if (selectedPosition != position) {
            int oldPosition = selectedPosition;
            selectedPosition = position;
            notifyItemChanged(oldPosition);
            notifyItemChanged(selectedPosition);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }


}
