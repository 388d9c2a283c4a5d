/*
 * Left category list of the course tab; it reuses its parent's rows and selection handling through
 * setDataWithSelection.
 */
package com.pelralia.educationproject.adapter;

import com.pelralia.educationproject.bean.CourseCategoryBean;

import java.util.List;

/**
 * 课程分类左侧列表
 */
public class TabCourseLeftAdapter extends TeacherCourseListLeftAdapter {

    public void setCategoryList(List<CourseCategoryBean> list, int selectedPosition) {
        setDataWithSelection(list, selectedPosition);
    }
}
