/*
 * Backs the wallet detail screen with two independent requests, a withdrawal and a wallet summary.
 * Each builds its body from the caller's encrypted string and reports through its own view method:
 * showWithdrawResult gets the server's message text and showWalletDetail gets the
 * TeacherWalletBean. Neither call depends on the other or shares state, so the view decides their
 * order. TeacherWalletPresenter calls the same getTeacherWallet endpoint.
 */
package com.pelralia.educationproject.teacher.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.TeacherWalletBean;
import com.pelralia.educationproject.mvp.teacher.contract.WalletDetailContract;

public class TeacherAccountPresenter extends BasePresenter<WalletDetailContract.View2> implements WalletDetailContract.Presenter {

    public TeacherAccountPresenter(WalletDetailContract.View2 view) {
        super(view);
    }

    @Override
    public void requestWithdraw(boolean isShowDialog, String encrypt) {
        addDisposable(getApi().withdrawTeacherOrder(getRequestBody(encrypt)), JsonType.MSGCONTENT, new BaseObserver<String>(getView(), isShowDialog) {
            @Override
            public void onSuccess(String message) {
                com.socks.library.KLog.d("onSuccess==" + message);
                if (TeacherAccountPresenter.this.isViewNull()) return;
                // Only success reaches showWithdrawResult. A failed withdrawal is reported solely
                // as a toast, so showWithdrawResult is never called with error text.
                TeacherAccountPresenter.this.getView().showWithdrawResult(message);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                com.socks.library.KLog.d("onError==" + errMsg);
                if (TeacherAccountPresenter.this.isViewNull()) return;
                TeacherAccountPresenter.this.getView().showToast(errMsg);
            }
        });
    }

    @Override
    public void requestWalletSummary(boolean isShowDialog, String encrypt) {
        // The reply is read as JsonType.DATA into a single TeacherWalletBean, unlike the list
        // requests that read ROWS.
        addDisposable(getApi().getTeacherWallet(getRequestBody(encrypt)), JsonType.DATA, new BaseObserver<TeacherWalletBean>(getView(), isShowDialog) {
            @Override
            public void onSuccess(TeacherWalletBean walletBean) {
                com.socks.library.KLog.d("onSuccess==" + walletBean);
                if (TeacherAccountPresenter.this.isViewNull()) return;
                TeacherAccountPresenter.this.getView().showWalletDetail(walletBean);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                com.socks.library.KLog.d("onError==" + errMsg);
                if (TeacherAccountPresenter.this.isViewNull()) return;
                TeacherAccountPresenter.this.getView().showToast(errMsg);
            }
        });
    }
}
