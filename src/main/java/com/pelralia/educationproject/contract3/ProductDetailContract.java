package com.pelralia.educationproject.contract3;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.ProductDetailBean;

import java.util.List;

public class ProductDetailContract {
    public interface View extends BaseView {
        /**
         * Detail arrives as a list even though one product id is requested.
         */
        void showProductDetail(List<ProductDetailBean> data);
    }
    public interface View2 extends View {
    }

    public interface Presenter {
        void loadProductDetail(boolean showFailedMsg, String productId);
    }
}
