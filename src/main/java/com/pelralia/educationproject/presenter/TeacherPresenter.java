/*
 * Loads one teacher's details. loadTeacher posts the JSON through getTeacherInfo and hands the
 * parsed TeacherBean to showTeacher, or shows the error message as a toast. Both callbacks stop
 * early when isViewNull is true.
 */
package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.TeacherBean;
import com.pelralia.educationproject.contract2.TeacherContract;

import com.socks.library.KLog;

public class TeacherPresenter extends BasePresenter<TeacherContract.View2> implements TeacherContract.Presenter{
    public TeacherPresenter(TeacherContract.View2 view) {
        super(view);
    }

    @Override
    public void loadTeacher(boolean isShowLoading, String json) {
        // Uses the addDisposable form without a JsonType, as loadClasses and loadShareImageUrl do.
        addDisposable(getApi().getTeacherInfo(getRequestBody(json)),
                new BaseObserver<TeacherBean>(getView(),isShowLoading) {
                    @Override
                    public void onSuccess(TeacherBean s) {
                        KLog.d("onSuccess=="+ s );
                        if(TeacherPresenter.this.isViewNull()){return;}
                        // The bean is passed on without a null check, so the view receives
                        // whatever the observer delivered.
                        TeacherPresenter.this.getView().showTeacher(s);
                    }

                    @Override
                    public void onError(int code,final String msg) {
                        KLog.d("onError=="+ msg );
                        if(TeacherPresenter.this.isViewNull()){return;}
                        TeacherPresenter.this.getView().showToast(msg);
                    }
                });
    }
}
