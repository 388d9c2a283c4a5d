/*
 * Declares the lecture tab's two loads, banners and lecture categories, as presenter calls, each
 * answered by a matching view callback. Categories report success with a separate flag, while
 * banners signal failure with null.
 */
package com.pelralia.educationproject.mvp.lecture.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.BannerBean;
import com.pelralia.educationproject.bean.TabLectureCategoryBean;

import java.util.List;

public class TabLectureContract {

    public interface View extends BaseView {
        /**
         * null when the request failed.
         */
        void showBanners(List<BannerBean> list);

        void showLectureCategories(boolean isSuccess, List<TabLectureCategoryBean> list);
    }

    public interface Presenter {
        void loadBanners(boolean isShowLoading);

        void loadLectureCategories(boolean isShowLoading);
    }
}
