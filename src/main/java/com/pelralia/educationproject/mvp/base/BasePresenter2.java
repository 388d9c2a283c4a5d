package com.pelralia.educationproject.mvp.base;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;

/**
 * BasePresenter for the BaseContract views, with the favorite toggle shared by their screens.
 */
public class BasePresenter2<V extends BaseContract.View> extends BasePresenter<V> implements BaseContract.Presenter {

    public BasePresenter2(V view) {
        super(view);
    }

    /**
     * The view must be a BaseView2.FavoriteView; it gets the server's message ("取消" in it means
     * the favorite was removed) and the status passed in.
     */
    public void updateFavorite(boolean isShowLoading, String json, final int status) {
        addDisposable(getApi().addStudentToFavorite(getRequestBody(json)), BasePresenter.JsonType.MSGCONTENT,
                new BaseObserver<String>(getView(), isShowLoading) {
                    @Override
                    public void onSuccess(String s) {
                        if (isViewNull()) {
                            return;
                        }
                        getView().showToast(s);
                        ((BaseView2.FavoriteView) getView()).onFavoriteChanged(s, status);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (isViewNull()) {
                            return;
                        }
                        getView().showToast(msg);
                    }
                });
    }
}
