/*
 * Product detail contract: View2 receives a success flag with a ProductDetailBean list, and the
 * presenter loads products from a show flag and a params string.
 */
package com.pelralia.educationproject.mvp.practice.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.ProductDetailBean;

import java.util.List;

public class ProductDetailContract {

    public interface View2 extends BaseView {
        /**
         * On failure the presenter passes false and an empty list.
         */
        void showProducts(boolean success, List<ProductDetailBean> bean);
    }

    public interface Presenter {
        void loadProducts(boolean isShow, String params);
    }

}
