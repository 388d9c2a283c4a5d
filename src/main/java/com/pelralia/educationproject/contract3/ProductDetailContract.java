/*
 * Declares loading a teacher's products from a JSON string, with showTeacherProducts receiving a
 * ProductDetailBean list, the same bean the course product contract uses.
 */
package com.pelralia.educationproject.contract3;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.ProductDetailBean;

import java.util.List;

public class ProductDetailContract {
    public interface View extends BaseView {
        void showTeacherProducts(List<ProductDetailBean> data);
    }
    public interface View2 extends View {
    }

    public interface Presenter {
        void loadTeacherProducts(boolean showLoading, String json);
    }
}
