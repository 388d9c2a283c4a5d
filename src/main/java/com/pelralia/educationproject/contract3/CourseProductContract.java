/*
 * Declares a course-product screen. loadProducts takes a teacher id and loadCategories a course
 * type, and their results go to showProducts and showCategories as lists of beans. View2 adds
 * nothing to View.
 */
package com.pelralia.educationproject.contract3;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.CourseCategoryBean;
import com.pelralia.educationproject.bean.ProductDetailBean;

import java.util.List;

public class CourseProductContract {
    public interface View extends BaseView {
        void showProducts(List<ProductDetailBean> data);

        void showCategories(List<CourseCategoryBean> list);
    }

    public interface View2 extends View {
    }

    public interface Presenter {
        void loadProducts(boolean showFailedMsg, String teacherId);

        void loadCategories(boolean showFailedMsg, String courseType);
    }
}
