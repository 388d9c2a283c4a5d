package com.pelralia.educationproject.teacher.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.mvp.teacher.contract.TeacherSettingsContract;

/**
 * Updates an appointment's type and reports the outcome to the view.
 */
public class MessagePresenter extends BasePresenter<TeacherSettingsContract.View2> implements TeacherSettingsContract.Presenter {
    public MessagePresenter(TeacherSettingsContract.View2 view) {
        super(view);
    }

    @Override
    public void requestAppointmentTypeUpdate(boolean isShowDialog, String encrypt) {
        // Only MSGCONTENT is read. Success and failure both go to showAppointmentTypeUpdateResult,
        // and the boolean tells them apart. The text is either the server message or the error.
        addDisposable(getApi().updateTeacherAppointmentType(getRequestBody(encrypt)), JsonType.MSGCONTENT, new BaseObserver<String>(getView(), isShowDialog) {
            @Override
            public void onSuccess(String message) {
                com.socks.library.KLog.d("onSuccess==" + message);
                if (MessagePresenter.this.isViewNull()) return;
                MessagePresenter.this.getView().showAppointmentTypeUpdateResult(true, message);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                com.socks.library.KLog.d("onError==" + errMsg);
                if (MessagePresenter.this.isViewNull()) return;
                MessagePresenter.this.getView().showAppointmentTypeUpdateResult(false, errMsg);
            }
        });
    }
}
