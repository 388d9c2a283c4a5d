/*
 * Loads the list of appointment content items for the teacher. requestAppointmentContent sends the
 * caller's encrypted string as the body, reads JsonType.ROWS into
 * TeacherAppointmentContentListBean items, and gives them to showAppointmentContent.
 */
package com.pelralia.educationproject.teacher.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.TeacherAppointmentContentListBean;
import com.pelralia.educationproject.mvp.teacher.contract.AppointmentContentContract;

import java.util.List;

public class TeacherAppointmentPresenter extends BasePresenter<AppointmentContentContract.View2> implements AppointmentContentContract.Presenter {

    public TeacherAppointmentPresenter(AppointmentContentContract.View2 view) {
        super(view);
    }

    @Override
    public void requestAppointmentContent(boolean isShowDialog, String encrypt) {
        addDisposable(getApi().getTeacherAppointmentContentList(getRequestBody(encrypt)), JsonType.ROWS, new BaseObserver<List<TeacherAppointmentContentListBean>>(getView(), isShowDialog) {
            @Override
            public void onSuccess(List<TeacherAppointmentContentListBean> appointmentListBeans) {
                com.socks.library.KLog.d("onSuccess==" + appointmentListBeans);
                // The view check follows the log, so late replies are logged but not shown.
                if (TeacherAppointmentPresenter.this.isViewNull()) return;
                TeacherAppointmentPresenter.this.getView().showAppointmentContent(appointmentListBeans);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                com.socks.library.KLog.d("onError==" + errMsg);
                if (TeacherAppointmentPresenter.this.isViewNull()) return;
                // Errors are not toasted. They go to addErrorMessage under the tag
                // "getTeacherAppointmentContentList", which lets the view record which request
                // failed; errCode is not used.
                TeacherAppointmentPresenter.this.getView().addErrorMessage("getTeacherAppointmentContentList", errMsg);
            }
        });
    }
}
