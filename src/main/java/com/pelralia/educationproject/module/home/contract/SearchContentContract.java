/*
 * Declares the search-results view and its presenter: product search, teacher search and a
 * favorite action tied to a list position. Because the view extends the teacher-list view, teacher
 * results arrive through callbacks declared there.
 */
package com.pelralia.educationproject.module.home.contract;

import com.pelralia.educationproject.bean.ProductDetailBean;

import java.util.List;

public class SearchContentContract {

    public interface SearchContentView extends TeacherListContract.TeacherListView {
        /**
         * false with a null list when the request failed.
         */
        void onProductsLoaded(boolean success, List<ProductDetailBean> products);
    }

    public interface Presenter {
        void searchProducts(boolean isShowLoading, String json);

        void searchTeachers(boolean isShowLoading, String json);

        void submitAction(boolean isShowLoading, String json, int position);
    }
}
