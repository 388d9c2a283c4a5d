/*
 * Loads teacher lists and sends favorite requests, each as a single call through addDisposable
 * whose BaseObserver checks that the view is still attached before reporting to TeacherListView.
 */
package com.pelralia.educationproject.home.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.TeacherBean;
import com.pelralia.educationproject.mvp.home.contract.TeacherListMvp.TeacherListContract;
import com.pelralia.educationproject.mvp.home.contract.TeacherListMvp.TeacherListView;

import java.util.List;

public class TeacherListPresenter extends BasePresenter<TeacherListView> implements TeacherListContract {
    public TeacherListPresenter(TeacherListView v) {
        super(v);
    }

    @Override
    public void loadTeacherList(boolean isLoad, String json) {
        // Works like SolutionListPresenter: ROWS parsing into List<TeacherBean>, and on failure a
        // toast plus onTeachersLoaded(false, null). A null list always comes paired with false.
        addDisposable(getApi().getTeacherList(getRequestBody(json)), JsonType.ROWS, new BaseObserver<List<TeacherBean>>(getView(), isLoad) {
            @Override
            public void onSuccess(List<TeacherBean> result) {
                com.socks.library.KLog.d("onSuccess==" + result);
                if (isViewNull()) {
                    return;
                }
                getView().onTeachersLoaded(true, result);
            }

            @Override
            public void onError(int code, String msg) {
                com.socks.library.KLog.d("onError==" + msg);
                if (isViewNull()) {
                    return;
                }
                getView().showToast(msg);
                getView().onTeachersLoaded(false, null);
            }
        });
    }

    @Override
    public void submitAction(boolean b, String json, final int action) {
        // The action code is not part of the request; it is only passed back to onFavoriteUpdated
        // on success. The response is typed as Object and used only in the log. This call uses the
        // addDisposable overload that takes no JsonType.
        addDisposable(getApi().addStudentToFavorite(getRequestBody(json)), new BaseObserver<Object>(getView(), b) {
            // On failure only a toast is shown, and onFavoriteUpdated is not called.
            @Override
            public void onError(int code, String msg) {
                com.socks.library.KLog.d("onError==" + msg);
                if (isViewNull()) {
                    return;
                }
                getView().showToast(msg);
            }

            @Override
            public void onSuccess(Object result) {
                com.socks.library.KLog.d("onSuccess==" + result);
                if (isViewNull()) {
                    return;
                }
                getView().onFavoriteUpdated(action);
            }
        });
    }


}
