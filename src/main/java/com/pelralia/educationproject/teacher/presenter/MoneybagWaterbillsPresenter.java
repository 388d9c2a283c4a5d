/*
 * Loads the teacher's wallet log entries as a list and hands them to the view. requestWaterbills
 * builds the request from the caller's encrypted string, reads the reply with JsonType.ROWS into
 * MoneybagWaterbillsBean items, and passes the list on through showWaterbills. A failure becomes a
 * toast instead.
 */
package com.pelralia.educationproject.teacher.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.MoneybagWaterbillsBean;
import com.pelralia.educationproject.mvp.teacher.contract.WaterbillContract;

import java.util.List;

public class MoneybagWaterbillsPresenter extends BasePresenter<WaterbillContract.View2> implements WaterbillContract.Presenter {
    public MoneybagWaterbillsPresenter(WaterbillContract.View2 view) {
        super(view);
    }

    @Override
    public void requestWaterbills(boolean isShowDialog, String encrypt) {
        addDisposable(getApi().getTeacherWalletLogList(getRequestBody(encrypt)), JsonType.ROWS, new BaseObserver<List<MoneybagWaterbillsBean>>(getView(), isShowDialog) {
            @Override
            public void onSuccess(List<MoneybagWaterbillsBean> listBeans) {
                com.socks.library.KLog.d("onSuccess==" + listBeans);
                // The log line runs before this check, so a reply that arrives after the view is
                // gone is still logged but never shown.
                if (MoneybagWaterbillsPresenter.this.isViewNull()) return;
                MoneybagWaterbillsPresenter.this.getView().showWaterbills(listBeans);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                com.socks.library.KLog.d("onError==" + errMsg);
                if (MoneybagWaterbillsPresenter.this.isViewNull()) return;
                MoneybagWaterbillsPresenter.this.getView().showToast(errMsg);
            }
        });
    }
}
