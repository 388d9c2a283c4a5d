/*
 * Declares a course category view for category lists, product lists and one right-side category
 * bean. Its callback reports raw string results, failures and completion, each tagged with
 * isRefresh.
 */
package com.pelralia.educationproject.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.CourseCategoryBean;
import com.pelralia.educationproject.bean.CourseCategoryRightBean;
import com.pelralia.educationproject.bean.ProductDetailBean;

import java.util.List;

public class CourseCategoryContract {

    public interface CourseCategoryView extends BaseView{

        void showCategories(boolean isRefresh, List<CourseCategoryBean> list);

        void showProducts(boolean isRefresh, List<ProductDetailBean> list);

        void showRightCategory(CourseCategoryRightBean bean);

    }

    public interface CourseCategoryCallback {

        /**
         * The result arrives as a String, so turning it into the bean lists the view expects is
         * left to the implementer.
         */
        void onRequestResult(boolean isRefresh, String result);

        void onRequestFailed(boolean isRefresh, String msg);

        void onRequestDone(boolean isRefresh);
    }

}
