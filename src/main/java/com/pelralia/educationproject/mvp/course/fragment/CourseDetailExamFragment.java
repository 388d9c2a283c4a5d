/*
 * Exam tab page that only inflates its layout; its initView and lazyInit do nothing.
 */
package com.pelralia.educationproject.mvp.course.fragment;

import com.pelralia.educationproject.base.BaseFragment;
import com.nkdxt.education.R;

public class CourseDetailExamFragment extends BaseFragment {

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_course_detail_exam_layout;
    }

    @Override
    public void initView() {

    }

    @Override
    public void lazyInit() {

    }
}
