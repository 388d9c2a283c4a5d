/*
 * Fetches the hot search keywords and hands them to the SearchView. requestHotKeywords sends
 * pageSize to getHotKeywordsList and subscribes through addDisposable with a BaseObserver built
 * from the view and the loading flag. Success passes true with the list. Failure passes false with
 * a null list and shows no toast.
 */
package com.pelralia.educationproject.home.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.HotKeyWordBean;
import com.pelralia.educationproject.module.home.contract.SearchContract;

import java.util.List;

/**
 * 热门搜索词
 */
public class SearchPresenter extends BasePresenter<SearchContract.SearchView> implements SearchContract.Presenter {

    public SearchPresenter(SearchContract.SearchView view) {
        super(view);
    }

    @Override
    public void requestHotKeywords(boolean isShowLoading, int pageSize) {
        // Although the result is a list, it is read as JsonType.DATA, while the paged lists
        // elsewhere use ROWS. pageSize goes straight into the API call, not into a JSON body.
        addDisposable(getApi().getHotKeywordsList(pageSize), JsonType.DATA, new BaseObserver<List<HotKeyWordBean>>(getView(), isShowLoading) {
            @Override
            public void onSuccess(List<HotKeyWordBean> list) {
                com.socks.library.KLog.d("onSuccess==" + list);
                // If isViewNull reports the view gone, nothing happens beyond the log line.
                if (isViewNull()) {
                    return;
                }
                getView().showHotKeywords(true, list);
            }

            @Override
            public void onError(int code, String msg) {
                com.socks.library.KLog.d("onError==" + msg);
                if (isViewNull()) {
                    return;
                }
                getView().showHotKeywords(false, null);
            }
        });
    }
}
