/*
 * Models one section of the home list for a BaseRecyclerViewAdapterHelper multi-item adapter:
 * getItemType gives the section kind, and the matching list or bean holds that section's data. An
 * instance starts with item type 0; one init method, or the topic constructor, picks the type and
 * loads data. If several such calls are made, the last one decides the type, while data from
 * earlier calls stays in place. The list fields are created eagerly and never reassigned, so their
 * getters never return null and always hand back the live internal list.
 */
package com.pelralia.educationproject.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：首页Entity
 */
public class TabHomeEntity implements MultiItemEntity {
    /**
     * Values returned by getItemType, which the adapter uses to tell sections apart, so they must
     * stay distinct. The default 0 matches none of them.
     */
    public static final int TYPE_BANNER = 1;//banner
    public static final int TYPE_COURSE_CATEGORY = 2;//课程分类
    public static final int TYPE_ARTICLE = 3;//文章
    public static final int TYPE_TOPIC = 4;//专题
    public static final int TYPE_LECTURE = 5;//讲座
    public static final int TYPE_TEACHER = 6;//老师
    public static final int TYPE_SOLUTION = 7;//方案
    public static final int TYPE_TITLES = 8;//标题头
    public static final int TYPE_NEWS_LIST = 9;//资讯列表


    private int itemType;
    private List<BannerBean> bannerBeanList = new ArrayList<>();
    private List<HotCategoryBean> tabHomeCourseCategoryBeanList = new ArrayList<>();
    private List<ArticleBean> tabHomeInfoBeanList = new ArrayList<>();
    /**
     * Single topic set by the constructor. initTopicList fills topicListBeanList instead, yet both
     * use TYPE_TOPIC, so code rendering that type must check which of the two holds data.
     */
    private TopicBean topicListBean;
    private List<LectureBean> lectureBeanList = new ArrayList<>();
    private List<TeacherBean> teacherBeanList = new ArrayList<>();
    private List<SolutionBean> solutionBeanList = new ArrayList<>();
    private List<TopicBean> topicListBeanList = new ArrayList<>();

    private List<NewsListBean> newsListBeanList = new ArrayList<>();

    /**
     * categoryTitle is set on its own and never changes itemType.
     */
    private String categoryTitle;
    private HomeTitleBean homeTitleBean;

    public TabHomeEntity() {
    }

    /**
     * A null topic returns before itemType is set, leaving it 0, which matches no TYPE_ constant.
     */
    public TabHomeEntity(TopicBean topicListBean) {
        if (topicListBean == null) {
            return;
        }
        itemType = TYPE_TOPIC;
        this.topicListBean = topicListBean;
    }


    public List<BannerBean> getBannerBeanList() {
        return bannerBeanList;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public HomeTitleBean getHomeTitleBean() {
        return homeTitleBean;
    }

    /**
     * Returns 0 until an init method or the topic constructor has run.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public List<LectureBean> getLectureBeanList() {
        return lectureBeanList;
    }

    public List<NewsListBean> getNewsListBeanList() {
        return newsListBeanList;
    }

    public List<SolutionBean> getSolutionBeanList() {
        return solutionBeanList;
    }

    public List<HotCategoryBean> getTabHomeCourseCategoryBeanList() {
        return tabHomeCourseCategoryBeanList;
    }

    public List<ArticleBean> getTabHomeInfoBeanList() {
        return tabHomeInfoBeanList;
    }

    public List<TeacherBean> getTeacherBeanList() {
        return teacherBeanList;
    }

    public TopicBean getTopicListBean() {
        return topicListBean;
    }

    public List<TopicBean> getTopicListBeanList() {
        return topicListBeanList;
    }

    /**
     * Copies the given elements into the owned list rather than keeping the caller's list, so
     * later changes to the argument do not show here; null just empties the list. Passing a
     * 3-element list after an earlier 5-element one leaves exactly those 3.
     */
    public void initBanner(List<BannerBean> bannerBeanList) {
        itemType = TYPE_BANNER;
        if (bannerBeanList != null) {
            this.bannerBeanList.clear();
            this.bannerBeanList.addAll(bannerBeanList);
        } else {
            this.bannerBeanList.clear();
        }
    }

    /**
     * Keeps the reference as given, null included.
     */
    public void initHomeTitleBean(HomeTitleBean homeTitleBean) {
        itemType = TYPE_TITLES;
        this.homeTitleBean = homeTitleBean;
    }

    public void initHotCategory(List<HotCategoryBean> categoryBeanList) {
        itemType = TYPE_COURSE_CATEGORY;
        if (categoryBeanList != null) {
            this.tabHomeCourseCategoryBeanList.clear();
            this.tabHomeCourseCategoryBeanList.addAll(categoryBeanList);
        } else {
            tabHomeCourseCategoryBeanList.clear();
        }
    }

    public void initInformation(List<ArticleBean> articleBeanList) {
        itemType = TYPE_ARTICLE;
        if (articleBeanList != null) {
            this.tabHomeInfoBeanList.clear();
            this.tabHomeInfoBeanList.addAll(articleBeanList);
        } else {
            tabHomeInfoBeanList.clear();
        }
    }

    public void initLectureList(List<LectureBean> lectureBeanList) {
        itemType = TYPE_LECTURE;
        if (lectureBeanList != null) {
            this.lectureBeanList.clear();
            this.lectureBeanList.addAll(lectureBeanList);
        } else {
            this.lectureBeanList.clear();
        }
    }

    /**
     * Unlike initBanner, a null argument here leaves the previous news items in place instead of
     * clearing them; only the item type changes.
     */
    public void initNewsList(List<NewsListBean> newsListBeanList) {
        itemType = TYPE_NEWS_LIST;
        if (newsListBeanList != null) {
            this.newsListBeanList.clear();
            this.newsListBeanList.addAll(newsListBeanList);
        }
    }

    /**
     * A null argument leaves earlier solution items in place, as in initNewsList.
     */
    public void initSolutionList(List<SolutionBean> solutionBeanList) {
        itemType = TYPE_SOLUTION;
        if (solutionBeanList != null) {
            this.solutionBeanList.clear();
            this.solutionBeanList.addAll(solutionBeanList);
        }
    }

    public void initTeacherList(List<TeacherBean> teacherBeanList) {
        itemType = TYPE_TEACHER;
        if (teacherBeanList != null) {
            this.teacherBeanList.clear();
            this.teacherBeanList.addAll(teacherBeanList);
        } else {
            this.teacherBeanList.clear();
        }
    }

    /**
     * A null argument keeps any earlier topics, and the single topicListBean from the constructor
     * is left untouched.
     */
    public void initTopicList(List<TopicBean> topicListBeanList) {
        itemType = TYPE_TOPIC;
        if (topicListBeanList != null) {
            this.topicListBeanList.clear();
            this.topicListBeanList.addAll(topicListBeanList);
        }
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }
}
