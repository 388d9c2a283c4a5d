/*
 * Represents one row of the lecture list for a multi-item adapter: either a banner block or
 * lecture categories, with getItemType telling them apart. The lists are created eagerly and
 * filled by copying the caller's elements.
 */
package com.pelralia.educationproject.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：讲座实体
 */
public class TabLectureEnty implements MultiItemEntity {
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_LECTURE = 2;
    /**
     * Stays 0 until the category constructor or an init method runs; the no-argument constructor
     * leaves it at 0.
     */
    private int itemType=0;
    private List<BannerBean> bannerBeanList = new ArrayList<>();
    private List<TabLectureCategoryBean> lectureBeanList = new ArrayList<>();

    private TabLectureCategoryBean lectureCategoryBean;

    //构造体
    public TabLectureEnty(TabLectureCategoryBean lectureCategoryBean) {
        // Sets TYPE_LECTURE even when the bean is null. That single bean lives in
        // lectureCategoryBean, while initLectureCategoryList fills lectureBeanList under the same
        // type.
        itemType = TabLectureEnty.TYPE_LECTURE;
        this.lectureCategoryBean = lectureCategoryBean;
    }

    public TabLectureEnty() {
    }

    public List<BannerBean> getBannerBeanList() {
        return bannerBeanList;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public List<TabLectureCategoryBean> getLectureBeanList() {
        return lectureBeanList;
    }

    public TabLectureCategoryBean getLectureCategoryBean() {
        return lectureCategoryBean;
    }

    public void initBanner(List<BannerBean> bannerBeanList) {
        itemType = TYPE_BANNER;
        if (bannerBeanList != null) {
            this.bannerBeanList.clear();
            this.bannerBeanList.addAll(bannerBeanList);
        } else {
            this.bannerBeanList.clear();
        }
    }

    public void initLectureCategoryList(List<TabLectureCategoryBean> lectureBeanList) {
        itemType = TYPE_LECTURE;
        if (lectureBeanList != null) {
            this.lectureBeanList.clear();
            this.lectureBeanList.addAll(lectureBeanList);
        } else {
            this.lectureBeanList.clear();
        }
    }
}
