/*
 * Fetches the course product list and the course category list from the API and hands each result
 * to the view. Both loaders follow one pattern. The request runs through addDisposable with a
 * BaseObserver that holds the view and the showLoading flag. Each callback logs, then returns
 * early once the view is gone. A failure shows the error text as a toast and then passes null to
 * the same display method, so the view must treat a null list as the failed case.
 */
package com.pelralia.educationproject.education.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.CourseCategoryBean;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.contract3.CourseProductContract;

import java.util.List;

public class CoursePresenter extends BasePresenter<CourseProductContract.View2>
        implements CourseProductContract.Presenter {


    public CoursePresenter(CourseProductContract.View2 view) {
        super(view);
    }

    @Override
    public void loadProducts(boolean showLoading, String jsonStr) {
        addDisposable(getApi().getProjectTeacherList(getRequestBody(jsonStr)), JsonType.ROWS, new BaseObserver<List<ProductDetailBean>>(getView(), showLoading) {
            @Override
            public void onSuccess(List<ProductDetailBean> list) {
                com.socks.library.KLog.d("onSuccess==" + list);
                if (isViewNull()) {
                    return;
                }
                getView().showProducts(list);

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                com.socks.library.KLog.d("onError==" + errorMsg);
                if (isViewNull()) {
                    return;
                }
                getView().showToast(errorMsg);
                // A null list, not an empty one, is what marks a failed load to showProducts.
                getView().showProducts(null);
            }
        });
    }

    @Override
    public void loadCategories(boolean showLoading, String jsonStr) {
        // The body is built from an empty string, so jsonStr has no effect on this request. No
        // JsonType is passed here, while loadProducts reads ROWS.
        addDisposable(getApi().getProjectTypeList(getRequestBody("")), new BaseObserver<List<CourseCategoryBean>>(getView(),showLoading) {
            @Override
            public void onSuccess(List<CourseCategoryBean> list) {
                com.socks.library.KLog.d("onSuccess==" + list);
                if (isViewNull()) {
                    return;
                }
                getView().showCategories(list);

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                com.socks.library.KLog.d("onError==" + errorMsg);
                if (isViewNull()) {
                    return;
                }
                getView().showToast(errorMsg);
                getView().showCategories(null);
            }
        });
    }
}
