/*
 * Sends one encrypted payment-account update and reports the result to its view.
 * requestPaymentAccountUpdate wraps the caller's encrypted string with getRequestBody and hands
 * the call to addDisposable with a BaseObserver. That observer then routes the server's text to
 * showPaymentAccountUpdateResult, or routes the error text to a toast.
 */
package com.pelralia.educationproject.teacher.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.mvp.teacher.contract.WalletWithdrawContract;

/**
 * Sends the teacher's new payment account and passes the server's message text to the view.
 */
public class MessageContentPresenter extends BasePresenter<WalletWithdrawContract.View2> implements WalletWithdrawContract.Presenter {
    public MessageContentPresenter(WalletWithdrawContract.View2 view) {
        super(view);
    }

    @Override
    public void requestPaymentAccountUpdate(boolean isShowDialog, String encrypt) {
        addDisposable(getApi().updateTeacherPaymentAccount(getRequestBody(encrypt)), JsonType.MSGCONTENT, new BaseObserver<String>(getView(), isShowDialog) {
            @Override
            public void onSuccess(String message) {
                com.socks.library.KLog.d("onSuccess==" + message);
                if (MessageContentPresenter.this.isViewNull()) return;
                // Concatenating an empty string means a null message reaches the view as the text
                // "null", not as a null reference.
                MessageContentPresenter.this.getView().showPaymentAccountUpdateResult(message + "");
            }

            @Override
            public void onError(int errCode, String errMsg) {
                com.socks.library.KLog.d("onError==" + errMsg);
                if (MessageContentPresenter.this.isViewNull()) return;
                MessageContentPresenter.this.getView().showToast(errMsg);
            }
        });
    }
}
