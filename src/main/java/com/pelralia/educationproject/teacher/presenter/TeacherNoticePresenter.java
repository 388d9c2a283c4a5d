/*
 * Binds a TeacherNoticeContract view to the base presenter and adds nothing else, so it sends no
 * requests itself.
 */
package com.pelralia.educationproject.teacher.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.mvp.teacher.contract.TeacherNoticeContract;

public class TeacherNoticePresenter extends BasePresenter<TeacherNoticeContract.View2> implements TeacherNoticeContract.Presenter {
    public TeacherNoticePresenter(TeacherNoticeContract.View2 view) {
        super(view);
    }
}
