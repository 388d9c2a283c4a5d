/*
 * Shows an expert's home page and toggles following. getTeacherDetail passes the parsed
 * TeacherBean to showTeacherDetail. changeCollectionStatus posts json to the favourite endpoint,
 * and only on success shows the server message and notifies the view. Both callbacks skip the view
 * when isViewNull() is true, and no state is kept, so the calls may run in any order.
 */
package com.pelralia.educationproject.core.module.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.TeacherBean;
import com.pelralia.educationproject.contract.TeacherDetailContract;

/**
 * 专家主页和关注
 */
public class TeacherDetailNewPresenter extends BasePresenter<TeacherDetailContract.TeacherDetailView> {

    public TeacherDetailNewPresenter(TeacherDetailContract.TeacherDetailView view) {
        super(view);
    }

    public void getTeacherDetail(boolean isShowLoading, String json) {
        // On failure only a toast is shown; showTeacherDetail is not called, so the view never
        // receives an empty detail.
        addDisposable(getApi().getTeacherInfo(getRequestBody(json)), JsonType.DATA, new BaseObserver<TeacherBean>(getView(), isShowLoading) {
            @Override
            public void onSuccess(TeacherBean teacherBean) {
                com.socks.library.KLog.d("onSuccess==" + teacherBean);
                if (isViewNull()) {
                    return;
                }
                getView().showTeacherDetail(teacherBean);
            }

            @Override
            public void onError(int code, String msg) {
                com.socks.library.KLog.d("onError==" + msg);
                if (isViewNull()) {
                    return;
                }
                getView().showToast(msg);
            }
        });
    }

    /**
     * On success the view flips its like button in onCollectionStatusChanged.
     */
    public void changeCollectionStatus(boolean isShowLoading, String json) {
        addDisposable(getApi().addStudentToFavorite(getRequestBody(json)), JsonType.MSGCONTENT, new BaseObserver<String>(getView(), isShowLoading) {
            @Override
            public void onSuccess(String msg) {
                if (isViewNull()) {
                    return;
                }
                getView().showToast(msg);
                getView().onCollectionStatusChanged();
            }

            @Override
            public void onError(int code, String msg) {
                // A failed request leaves onCollectionStatusChanged uncalled, so the view's state
                // changes only after the server accepts the change.
                if (isViewNull()) {
                    return;
                }
                getView().showToast(msg);
            }
        });
    }
}
