/*
 * Loads three independent things for the course-search screen: the category list, one page of
 * products and the data for the right-hand filter panel. Each method sends one request through
 * getApi(), registers it with addDisposable and passes the parsed result to the view. Every
 * callback returns early when isViewNull() reports true, so no view method is called after that.
 * The three calls share no state and may run in any order.
 */
package com.pelralia.educationproject.core.course.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.CourseCategoryBean;
import com.pelralia.educationproject.bean.CourseCategoryRightBean;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.contract.CourseCategoryContract;

import java.util.List;

/**
 * 某个分类下的课程：分类树、课程列表和右侧筛选项
 */
public class CourseSearchPresenter extends BasePresenter<CourseCategoryContract.CourseCategoryView> {

    public CourseSearchPresenter(CourseCategoryContract.CourseCategoryView view) {
        super(view);
    }

    public void loadCategories() {
        // Runs with showLoading false, so no loading indicator is requested. The view gets true
        // with the list on success, and false with a null list on failure, with no toast.
        addDisposable(getApi().getProjectTypeList(getRequestBody("")), JsonType.DATA, new BaseObserver<List<CourseCategoryBean>>(getView(), false) {
            @Override
            public void onSuccess(List<CourseCategoryBean> list) {
                if (isViewNull()) {
                    return;
                }
                getView().showCategories(true, list);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (isViewNull()) {
                    return;
                }
                getView().showCategories(false, null);
            }
        });
    }

    /**
     * json is sent unchanged as the request body. isRefresh is not used here; it is only handed
     * back unchanged on both paths. A failure shows the server message first and then passes a
     * null list.
     */
    public void loadProducts(boolean showLoading, final boolean isRefresh, String json) {
        addDisposable(getApi().getStudentProductListPage(getRequestBody(json)), JsonType.ROWS, new BaseObserver<List<ProductDetailBean>>(getView(), showLoading) {
            @Override
            public void onSuccess(List<ProductDetailBean> list) {
                if (isViewNull()) {
                    return;
                }
                getView().showProducts(isRefresh, list);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (isViewNull()) {
                    return;
                }
                getView().showToast(errorMsg);
                getView().showProducts(isRefresh, null);
            }
        });
    }

    public void loadRightCategory() {
        addDisposable(getApi().getNavigatorData(getRequestBody("")), JsonType.DATA, new BaseObserver<CourseCategoryRightBean>(getView(), false) {
            @Override
            public void onSuccess(CourseCategoryRightBean bean) {
                if (isViewNull()) {
                    return;
                }
                getView().showRightCategory(bean);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // On failure only a toast is shown, and showRightCategory is not called at all.
                if (isViewNull()) {
                    return;
                }
                getView().showToast(errorMsg);
            }
        });
    }
}
