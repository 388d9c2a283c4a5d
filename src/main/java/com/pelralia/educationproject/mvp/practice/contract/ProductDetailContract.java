package com.pelralia.educationproject.mvp.practice.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.ProductDetailBean;

import java.util.List;

public class ProductDetailContract {

    public interface View2 extends BaseView {
        /**
         * isRefresh is true on success. On failure the presenter passes false and an empty list.
         */
        void showProductDetails(boolean isRefresh, List<ProductDetailBean> bean);
    }

    public interface Presenter {
        void loadProductDetails(boolean isShow, String params);
    }

}
