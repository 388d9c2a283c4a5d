/*
 * Fetches the teacher's wallet once per call and shows it. requestWallet builds the body from the
 * caller's encrypted string, reads the reply with JsonType.DATA into a single TeacherWalletBean,
 * and passes it to showWallet; errors become a toast. TeacherAccountPresenter calls the same
 * getTeacherWallet endpoint for its summary.
 */
package com.pelralia.educationproject.teacher.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.TeacherWalletBean;
import com.pelralia.educationproject.mvp.teacher.contract.TeacherWalletContract;

public class TeacherWalletPresenter extends BasePresenter<TeacherWalletContract.View2> implements TeacherWalletContract.Presenter {
    public TeacherWalletPresenter(TeacherWalletContract.View2 view) {
        super(view);
    }

    @Override
    public void requestWallet(boolean isShowDialog, String encrypt) {
        addDisposable(getApi().getTeacherWallet(getRequestBody(encrypt)), JsonType.DATA, new BaseObserver<TeacherWalletBean>(getView(), isShowDialog) {
            @Override
            public void onSuccess(TeacherWalletBean walletBean) {
                com.socks.library.KLog.d("onSuccess==" + walletBean);
                // A reply that arrives after the view is gone is logged above but then dropped
                // here.
                if (TeacherWalletPresenter.this.isViewNull()) return;
                TeacherWalletPresenter.this.getView().showWallet(walletBean);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                com.socks.library.KLog.d("onError==" + errMsg);
                if (TeacherWalletPresenter.this.isViewNull()) return;
                TeacherWalletPresenter.this.getView().showToast(errMsg);
            }
        });
    }
}
