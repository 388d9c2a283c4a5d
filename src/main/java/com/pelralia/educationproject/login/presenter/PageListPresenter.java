/*
 * Loads page text by key for a PageListContract view. Success and failure both end in showPage
 * with the same key, so the view always gets exactly one callback per request.
 */
package com.pelralia.educationproject.login.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.login.contract.PageListContract;

import com.socks.library.KLog;

public class PageListPresenter extends BasePresenter<PageListContract.View2> implements PageListContract.Presenter {

    public PageListPresenter(PageListContract.View2 view) {
        super(view);
    }

    @Override
    public void loadPage(boolean showDialog ,String params, int key) {
        // JsonType.DATA is passed along with the request, and the observer receives the result as
        // a String.
        addDisposable(getApi().getSystemInfoByKey(getRequestBody(params)), JsonType.DATA, new BaseObserver<String>(getView(),showDialog) {

            @Override
            public void onSuccess(String json) {
                KLog.d("onSuccess==" + json);
                if (isViewNull()) return;
                getView().showPage(json , key);
            }

            @Override
            public void onError(int state, String msg) {
                KLog.d("onError==" + msg);
                if (isViewNull()) return;
                // The error message is only logged; no toast is shown.
                getView().showPage(null , key);
            }
        });
    }
}
