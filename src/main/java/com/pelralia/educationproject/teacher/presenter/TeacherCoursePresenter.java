/*
 * Only ties a TeacherCourseContract view to the base presenter; no network request or callback is
 * defined here.
 */
package com.pelralia.educationproject.teacher.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.mvp.teacher.contract.TeacherCourseContract;

public class TeacherCoursePresenter extends BasePresenter<TeacherCourseContract.View2> implements TeacherCourseContract.Presenter {
    public TeacherCoursePresenter(TeacherCourseContract.View2 view) {
        super(view);
    }
}
