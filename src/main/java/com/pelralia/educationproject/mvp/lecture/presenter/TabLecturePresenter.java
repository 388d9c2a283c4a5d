/*
 * Fetches the lecture tab's banners and lecture categories through the shared API and forwards
 * each result to the view. Each call is registered with addDisposable and handled by a
 * BaseObserver. Every callback returns early when isViewNull() is true, so no view method runs in
 * that case.
 */
package com.pelralia.educationproject.mvp.lecture.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.BannerBean;
import com.pelralia.educationproject.bean.TabLectureCategoryBean;
import com.pelralia.educationproject.mvp.lecture.contract.TabLectureContract;

import java.util.List;

import com.socks.library.KLog;

/**
 * 讲座页：广告和讲座分类
 */
public class TabLecturePresenter extends BasePresenter<TabLectureContract.View> implements TabLectureContract.Presenter {

    public TabLecturePresenter(TabLectureContract.View view) {
        super(view);
    }

    @Override
    public void loadBanners(boolean isShowLoading) {
        // The request body is a fixed JSON object with AdvClient set to "5"; the isShowLoading
        // flag is handed to BaseObserver.
        addDisposable(getApi().getAllAdvertList(getRequestBody("{\"AdvClient\":\"5\"}")), JsonType.DATA, new BaseObserver<List<BannerBean>>(getView(), isShowLoading) {
            @Override
            public void onSuccess(List<BannerBean> list) {
                KLog.d("onSuccess==" + list);
                if (isViewNull()) return;
                getView().showBanners(list);
            }

            @Override
            public void onError(int code, String message) {
                KLog.d("onError==" + message);
                if (isViewNull()) return;
                // Failure reaches the view as a null list, which the fragment ignores, keeping any
                // earlier banners.
                getView().showBanners(null);
            }
        });
    }

    @Override
    public void loadLectureCategories(boolean isShowLoading) {
        // The category request sends an empty body string.
        addDisposable(getApi().getLectureNav(getRequestBody("")), JsonType.DATA, new BaseObserver<List<TabLectureCategoryBean>>(getView(), isShowLoading) {
            @Override
            public void onSuccess(List<TabLectureCategoryBean> list) {
                KLog.d("onSuccess==" + list);
                if (isViewNull()) return;
                getView().showLectureCategories(true, list);
            }

            @Override
            public void onError(int code, String message) {
                KLog.d("onError==" + message);
                if (isViewNull()) return;
                // On failure the message is toasted before the view is told, and the false result
                // still lets the fragment finish its refresh.
                getView().showToast(message);
                getView().showLectureCategories(false, null);
            }
        });
    }
}
