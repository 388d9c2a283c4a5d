/*
 * Sends a consultation refund request and reports the outcome to TeacherConsultRefundView.
 * submitConsultRefund posts the caller's JSON through getRequestBody to submitAppointmentRefund
 * and reads the reply as JsonType.MSGCONTENT, a message string. Both callbacks pass that message
 * to onSubmitResult, with true on success and false on error. This presenter shows no toast
 * itself, so displaying the text is left to the view.
 */
package com.pelralia.educationproject.module.teacher.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.module.teacher.contract.TeacherConsultRefundContract;

import com.socks.library.KLog;

/**
 * Sends a consultation refund appeal ({AppointmentId, Reasons, StudentId}) and reports the server's
 * message back to the view.
 */
public class TeacherConsultRefundPresenter extends BasePresenter<TeacherConsultRefundContract.TeacherConsultRefundView>
        implements TeacherConsultRefundContract.Presenter {

    public TeacherConsultRefundPresenter(TeacherConsultRefundContract.TeacherConsultRefundView view) {
        super(view);
    }

    @Override
    public void submitConsultRefund(boolean isShowLoading, String json) {
        addDisposable(getApi().submitAppointmentRefund(getRequestBody(json)), JsonType.MSGCONTENT, new BaseObserver<String>(getView(), isShowLoading) {
            @Override
            public void onSuccess(String msg) {
                KLog.d("onSuccess==" + msg);
                if (isViewNull()) return;
                getView().onSubmitResult(true, msg);
            }

            @Override
            public void onError(int httpCode, String msg) {
                KLog.d("onError==" + msg);
                if (isViewNull()) return;
                getView().onSubmitResult(false, msg);
            }
        });
    }
}
