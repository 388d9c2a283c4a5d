/*
 * All three requests wrap the caller's encrypted string with getRequestBody and run through
 * addDisposable with a BaseObserver. They share no state, so the view may call them in any order.
 * The list request reads JsonType.ROWS, the submit reads MSGCONTENT, and the config read uses
 * JsonType.DATA, each typed to what its view method takes. Failures of the two reads go to
 * addErrorMessage under separate tags, while a failed submit returns false through
 * showReserveSubmitResult.
 */
package com.pelralia.educationproject.teacher.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.TeacherConsultReserveBean;
import com.pelralia.educationproject.mvp.teacher.contract.ConsultReserveContract;

import java.util.List;

/**
 * Manages consultation time slots: it loads the slot list, submits a day's slots and fetches a
 * date-time config.
 */
public class TeacherConsultReservePresenter extends BasePresenter<ConsultReserveContract.View2> implements ConsultReserveContract.Presenter {
    public TeacherConsultReservePresenter(ConsultReserveContract.View2 view) {
        super(view);
    }

    @Override
    public void requestReserveList(boolean isShowDialog, String encrypt, long listID) {
        // listID is not part of the request. The observer captures it and passes it back unchanged
        // alongside the rows.
        addDisposable(getApi().getDateTimeConfigList(getRequestBody(encrypt)), JsonType.ROWS, new BaseObserver<List<TeacherConsultReserveBean>>(getView(), isShowDialog) {
            @Override
            public void onSuccess(List<TeacherConsultReserveBean> listBeans) {
                if (TeacherConsultReservePresenter.this.isViewNull()) return;
                // The flag is always true here, since errors never reach showReserveList; this
                // success callback writes no log.
                TeacherConsultReservePresenter.this.getView().showReserveList(true, listBeans, listID);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                com.socks.library.KLog.d("onError==" + errMsg);
                if (TeacherConsultReservePresenter.this.isViewNull()) return;
                // A failed list load gives the view no showReserveList call, only this tagged
                // error, so listID is not handed back on failure.
                TeacherConsultReservePresenter.this.getView().addErrorMessage("getTeacherDateTimeConfigList", errMsg);
            }
        });
    }

    @Override
    public void requestReserveSubmit(boolean isShowDialog, String encrypt) {
        // Success and failure both go to showReserveSubmitResult, and the boolean tells them
        // apart. The text is either the server message or the error.
        addDisposable(getApi().submitDateTimeConfig(getRequestBody(encrypt)), JsonType.MSGCONTENT, new BaseObserver<String>(getView(), isShowDialog) {
            @Override
            public void onSuccess(String message) {
                com.socks.library.KLog.d("onSuccess==" + message);
                if (TeacherConsultReservePresenter.this.isViewNull()) return;
                TeacherConsultReservePresenter.this.getView().showReserveSubmitResult(true, message);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                com.socks.library.KLog.d("onError==" + errMsg);
                if (TeacherConsultReservePresenter.this.isViewNull()) return;
                TeacherConsultReservePresenter.this.getView().showReserveSubmitResult(false, errMsg);
            }
        });
    }

    @Override
    public void requestReserveConfig(boolean isShowDialog, String encrypt) {
        // Unlike the list load, this reply is read with JsonType.DATA, yet it is still typed as a
        // list of TeacherConsultReserveBean.
        addDisposable(getApi().getDateTimeConfig(getRequestBody(encrypt)), JsonType.DATA, new BaseObserver<List<TeacherConsultReserveBean>>(getView(), isShowDialog) {
            @Override
            public void onSuccess(List<TeacherConsultReserveBean> listBeans) {
                com.socks.library.KLog.d("onSuccess==" + listBeans);
                if (TeacherConsultReservePresenter.this.isViewNull()) return;
                TeacherConsultReservePresenter.this.getView().showReserveConfig(true, listBeans);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                com.socks.library.KLog.d("onError==" + errMsg);
                if (TeacherConsultReservePresenter.this.isViewNull()) return;
                // Failure is recorded under "getDateTimeConfig". showReserveConfig is only
                // ever called with true.
                TeacherConsultReservePresenter.this.getView().addErrorMessage("getDateTimeConfig", errMsg);
            }
        });
    }
}
