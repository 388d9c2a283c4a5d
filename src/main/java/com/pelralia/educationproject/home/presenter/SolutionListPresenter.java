/*
 * Loads a list of solutions from a caller-built JSON body and passes it to SolutionListView,
 * forwarding isLoad to BaseObserver.
 */
package com.pelralia.educationproject.home.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.SolutionBean;
import com.pelralia.educationproject.mvp.home.contract.SolutionListMvp.SolutionListContract;
import com.pelralia.educationproject.mvp.home.contract.SolutionListMvp.SolutionListView;

import java.util.List;

public class SolutionListPresenter extends BasePresenter<SolutionListView> implements SolutionListContract {
    public SolutionListPresenter(SolutionListView v) {
        super(v);
    }

    @Override
    public void loadSolutionList(boolean isLoad, String json) {
        // The response is read with the ROWS selector into List<SolutionBean>. Unlike the detail
        // presenter, a failure both shows a toast and calls onSolutionListLoaded(false, null). The
        // view must therefore accept a null list whenever the flag is false.
        addDisposable(getApi().getSolutionList(getRequestBody(json)), JsonType.ROWS, new BaseObserver<List<SolutionBean>>(getView(), isLoad) {
            @Override
            public void onSuccess(List<SolutionBean> result) {
                com.socks.library.KLog.d("onSuccess==" + result);
                if (isViewNull()) {
                    return;
                }
                getView().onSolutionListLoaded(true, result);
            }

            @Override
            public void onError(int code, String msg) {
                com.socks.library.KLog.d("onError==" + msg);
                if (isViewNull()) {
                    return;
                }
                getView().showToast(msg);
                getView().onSolutionListLoaded(false, null);
            }
        });
    }
}
