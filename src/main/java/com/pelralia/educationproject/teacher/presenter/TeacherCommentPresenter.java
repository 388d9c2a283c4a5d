/*
 * Only connects a TeacherCommentContract view to the shared base presenter; it defines no requests
 * or callbacks of its own.
 */
package com.pelralia.educationproject.teacher.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.mvp.teacher.contract.TeacherCommentContract;

public class TeacherCommentPresenter extends BasePresenter<TeacherCommentContract.View2> implements TeacherCommentContract.Presenter {
    public TeacherCommentPresenter(TeacherCommentContract.View2 view) {
        super(view);
    }
}
