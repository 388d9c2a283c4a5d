/*
 * Loads a student's product list page and reports it through ProductDetailContract.View2 with a
 * success flag. loadProducts sends params as the request body to getStudentProductListPage, and
 * both observer callbacks stop early when isViewNull() is true.
 */
package com.pelralia.educationproject.mvp.practice.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.mvp.practice.contract.ProductDetailContract;

import java.util.ArrayList;
import java.util.List;

import com.socks.library.KLog;

public class ProductDetailPresenter extends BasePresenter<ProductDetailContract.View2> implements ProductDetailContract.Presenter {

    public ProductDetailPresenter(ProductDetailContract.View2 view) {
        super(view);
    }

    @Override
    public void loadProducts(boolean isShow, String params) {
        addDisposable(getApi().getStudentProductListPage(getRequestBody(params)), JsonType.ROWS, new BaseObserver<List<ProductDetailBean>>(getView(), isShow) {
            @Override
            public void onSuccess(List<ProductDetailBean> bean) {
                KLog.d("onSuccess==" + bean);
                if (isViewNull()) return;
                getView().showProducts(true, bean);
            }

            @Override
            public void onError(int code, String message) {
                KLog.d("onError==" + message);
                if (isViewNull()) return;
                getView().showToast(message);
                // A fresh empty list, not null, so the view can read the list without a null check
                // even on failure; the toast is shown first.
                getView().showProducts(false, new ArrayList<>());
            }
        });
    }

}
