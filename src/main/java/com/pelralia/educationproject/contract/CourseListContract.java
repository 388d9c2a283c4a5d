/*
 * Builds on the gift contract for course lists. showCourseList receives both a MultiItemEntity
 * list and a ProductDetailCourseListBean list, and the callback adds onCourseError to the
 * inherited gift and class errors.
 */
package com.pelralia.educationproject.contract;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelralia.educationproject.bean.ProductDetailCourseListBean;

import java.util.List;

public class CourseListContract {

    public interface CourseListView extends GiftContract.GiftView {

        void showCourseList(boolean isRefresh, List<MultiItemEntity> dataList, List<ProductDetailCourseListBean> list);

    }

    public interface CourseListCallback extends GiftContract.GiftCallback {

        void onCourseError(boolean isRefresh, String msg);

    }

}
