/*
 * Fetches an expert's products and lectures as two independent requests that share no state. Each
 * logs both outcomes with KLog before the isViewNull() check. On success the view gets true with
 * the list; on failure it gets a toast, then false with null.
 */
package com.pelralia.educationproject.core.course.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.LectureBean;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.contract.LectureContract;

import java.util.List;

/**
 * 专家的课程和讲座
 */
public class LectureListPresenter extends BasePresenter<LectureContract.LectureView> {

    public LectureListPresenter(LectureContract.LectureView view) {
        super(view);
    }

    /**
     * Reuses the student product list endpoint, so which products come back depends only on the
     * json body the caller builds.
     */
    public void getTeacherProducts(boolean isShowLoading, String json) {
        addDisposable(getApi().getStudentProductListPage(getRequestBody(json)), JsonType.ROWS, new BaseObserver<List<ProductDetailBean>>(getView(), isShowLoading) {
            @Override
            public void onSuccess(List<ProductDetailBean> list) {
                com.socks.library.KLog.d("onSuccess==" + list);
                if (isViewNull()) {
                    return;
                }
                getView().showLectureProducts(true, list);
            }

            @Override
            public void onError(int code, String msg) {
                com.socks.library.KLog.d("onError==" + msg);
                if (isViewNull()) {
                    return;
                }
                getView().showToast(msg);
                getView().showLectureProducts(false, null);
            }
        });
    }

    public void getTeacherLectures(boolean isShowLoading, String json) {
        // Same flow as getTeacherProducts, against the lecture list endpoint. The flag passed to
        // showLectures is true exactly when the request succeeded, even if the list is empty.
        addDisposable(getApi().getFamousTeacherLectureList(getRequestBody(json)), JsonType.ROWS, new BaseObserver<List<LectureBean>>(getView(), isShowLoading) {
            @Override
            public void onSuccess(List<LectureBean> list) {
                com.socks.library.KLog.d("onSuccess==" + list);
                if (isViewNull()) {
                    return;
                }
                getView().showLectures(true, list);
            }

            @Override
            public void onError(int code, String msg) {
                com.socks.library.KLog.d("onError==" + msg);
                if (isViewNull()) {
                    return;
                }
                getView().showToast(msg);
                getView().showLectures(false, null);
            }
        });
    }
}
