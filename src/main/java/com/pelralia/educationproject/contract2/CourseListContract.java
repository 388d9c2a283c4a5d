/*
 * Pairs a course-list view with a presenter whose loadCourses returns both the built tree items
 * and the raw subject beans they came from.
 */
package com.pelralia.educationproject.contract2;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.ProductDetailCourseListBean;

import java.util.List;

public class CourseListContract {
    public interface View2 extends BaseView{
        void showCourses(boolean isSuccess, List<MultiItemEntity> data, List<ProductDetailCourseListBean> beans);
    }
    public interface Presenter{
        /**
         * When auditionCourseOnly is true, only courses of type 2 reach the tree (see
         * CourseListPresenter.buildCourseItems).
         */
        void loadCourses(boolean isShowLoading, String json,boolean auditionCourseOnly);
    }
}
