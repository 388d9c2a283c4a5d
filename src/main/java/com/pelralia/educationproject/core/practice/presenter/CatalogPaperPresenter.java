/*
 * Loads a subject's chapter catalog with one request and passes the parsed CatalogPaperBean to the
 * view. On failure it shows the message, then passes null, which the contract names as the failure
 * value. No view call is made once isViewNull() is true.
 */
package com.pelralia.educationproject.core.practice.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.CatalogPaperBean;
import com.pelralia.educationproject.core.practice.contract.CatalogPaperContract;

import com.socks.library.KLog;

public class CatalogPaperPresenter extends BasePresenter<CatalogPaperContract.CatalogView> implements CatalogPaperContract.Presenter {

    public CatalogPaperPresenter(CatalogPaperContract.CatalogView view) {
        super(view);
    }

    @Override
    public void loadCatalogPaper(boolean showLoading, String json) {
        // json is sent unchanged as the body. Logging runs before the view check, so it happens
        // even when isViewNull() is true.
        addDisposable(getApi().getAppCatalogPaperList(getRequestBody(json)), JsonType.DATA, new BaseObserver<CatalogPaperBean>(getView(), showLoading) {
            @Override
            public void onSuccess(CatalogPaperBean bean) {
                KLog.d("onSuccess==" + bean);
                if (isViewNull()) return;
                getView().showCatalogPaper(bean);
            }

            @Override
            public void onError(int code, String message) {
                KLog.d("onError==" + message);
                if (isViewNull()) return;
                getView().showToast(message);
                getView().showCatalogPaper(null);
            }
        });
    }
}
