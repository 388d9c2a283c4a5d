/*
 * Loads a teacher's consultation reservations and passes the list to showReserveList. It extends
 * BasePresenter2 rather than BasePresenter and passes no JsonType to addDisposable. Callbacks that
 * arrive after the view is gone do nothing.
 */
package com.pelralia.educationproject.education.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.bean.TeacherConsultReserveListBean;
import com.pelralia.educationproject.contract3.TeacherConsultReserveListContract;
import com.pelralia.educationproject.mvp.base.BasePresenter2;

import java.util.List;

/**
 * 老师咨询分页
 */

public class TeacherConsultPresenter extends BasePresenter2<TeacherConsultReserveListContract.View2> implements TeacherConsultReserveListContract.Presenter {


    public TeacherConsultPresenter(TeacherConsultReserveListContract.View2 view) {
        super(view);
    }

    @Override
    public void loadReserveList(boolean showLoading, String jsonStr) {
        addDisposable(getApi().getTeacherAppointment(getRequestBody(jsonStr)), new BaseObserver<List<TeacherConsultReserveListBean>>(getView(),showLoading) {
            @Override
            public void onSuccess(List<TeacherConsultReserveListBean> list) {
                com.socks.library.KLog.d("onSuccess==" + list);
                if (isViewNull()) {
                    return;
                }
                getView().showReserveList(list);

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                com.socks.library.KLog.d("onError==" + errorMsg);
                if (isViewNull()) {
                    return;
                }
                // A failure shows no toast and does not reset the list. The message goes to
                // addErrorMessage under the key getTeacherAppointment, the name of the endpoint
                // called.
                getView().addErrorMessage("getTeacherAppointment",errorMsg);
            }
        });
    }
}
