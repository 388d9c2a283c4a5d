/*
 * Fetches the course category tree for the course tab and hands it to the view; the request body
 * is built from an empty string and the observer may show the loading dialog.
 */
package com.pelralia.educationproject.core.course.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.CourseCategoryBean;
import com.pelralia.educationproject.contract.CategoryListContract;

import java.util.List;

/**
 * 课程分类
 */
public class CourseCategoryPresenter extends BasePresenter<CategoryListContract.CategoryListView> {

    public CourseCategoryPresenter(CategoryListContract.CategoryListView view) {
        super(view);
    }

    public void loadCourseCategory(boolean showLoading) {
        addDisposable(getApi().getProjectTypeList(getRequestBody("")), JsonType.DATA, new BaseObserver<List<CourseCategoryBean>>(getView(), showLoading) {
            @Override
            public void onSuccess(List<CourseCategoryBean> list) {
                com.socks.library.KLog.d("onSuccess==" + list);
                // The view may have gone before the response arrives, so nothing is shown then.
                if (isViewNull()) {
                    return;
                }
                getView().showCategoryList(true, list);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                com.socks.library.KLog.d("onError==" + errorMsg);
                if (isViewNull()) {
                    return;
                }
                getView().showToast(errorMsg);
                // The view also gets an answer on failure, as a false flag with a null list.
                getView().showCategoryList(false, null);
            }
        });
    }
}
