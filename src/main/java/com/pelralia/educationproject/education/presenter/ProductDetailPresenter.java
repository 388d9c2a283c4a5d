/*
 * Loads the product list for the product detail screen and passes it to showTeacherProducts. A
 * callback that arrives after the view is gone does nothing. A failure shows the error text as a
 * toast and then passes null, so the view must treat a null list as the failed case.
 */
package com.pelralia.educationproject.education.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.contract3.ProductDetailContract;

import java.util.List;

public class ProductDetailPresenter extends BasePresenter<ProductDetailContract.View2> implements ProductDetailContract.Presenter  {


    public ProductDetailPresenter(ProductDetailContract.View2 view) {
        super(view);
    }

    @Override
    public void loadTeacherProducts(boolean showLoading, String jsonStr) {
        // This uses the same list endpoint as the course list. The products arrive as a list, taken
        // from ROWS.
        addDisposable(getApi().getProjectTeacherList(getRequestBody(jsonStr)), JsonType.ROWS, new BaseObserver<List<ProductDetailBean>>(getView(),showLoading) {
            @Override
            public void onSuccess(List<ProductDetailBean> list) {
                com.socks.library.KLog.d("onSuccess==" + list);
                if (isViewNull()) {
                    return;
                }
                getView().showTeacherProducts(list);

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                com.socks.library.KLog.d("onError==" + errorMsg);
                if (isViewNull()) {
                    return;
                }
                getView().showToast(errorMsg);
                // The toast comes first, then the null list, the same failure order as
                // CoursePresenter.loadProducts.
                getView().showTeacherProducts(null);
            }
        });
    }
}
