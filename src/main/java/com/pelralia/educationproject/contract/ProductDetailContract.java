/*
 * Declares a product detail view that receives a ProductDetailBean and can show progress, and a
 * callback that reports either the raw detail String or an error message.
 */
package com.pelralia.educationproject.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.ProductDetailBean;

public class ProductDetailContract {

    public interface ProductDetailView extends BaseView {

        void showProductDetail(ProductDetailBean productDetailBean);

        void showProgress();

    }

    public interface ProductDetailCallback{
        void onProductResult(boolean isSuccess,String productDetailData);

        void onProductError(boolean isSuccess, String msg);

    }


}
