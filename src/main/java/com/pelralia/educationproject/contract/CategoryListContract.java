/*
 * Pairs a category-list view, which receives CourseCategoryBean lists with an isRefresh flag, with
 * a callback that signals completion carrying the same flag.
 */
package com.pelralia.educationproject.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.CourseCategoryBean;

import java.util.List;

public class CategoryListContract {

    public interface CategoryListView extends BaseView{

        void showCategoryList(boolean isRefresh,List<CourseCategoryBean> list);

    }

    public interface CategoryListCallback {
        void onCategoryListDone(boolean isRefresh);
    }
}
