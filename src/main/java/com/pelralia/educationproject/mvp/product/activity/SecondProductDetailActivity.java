/*
 * Drives the second-level product detail screen. start packs a product bean, title, product type,
 * courses bean and a course list into the intent. createFragments and getTabTitles pick the tabs
 * from two switches: the outer one on productType2 (1 versus anything else) and the inner one on
 * the course bean's course type (0 when there is no bean). For course type 1, the icon string adds
 * a chat room tab for "zb" and shows the header image for "tb". Unlike the first-level screen,
 * initView builds the view pager directly after the base setup, and the presenter is a
 * StudyRecordPresenter.
 */
package com.pelralia.educationproject.mvp.product.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.socks.library.KLog;

import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.bean.ProductDetailCourseListBean;
import com.pelralia.educationproject.bean.ProductDetailCoursesBean;
import com.pelralia.educationproject.contract2.GiftContract;
import com.pelralia.educationproject.presenter.StudyRecordPresenter;
import com.pelralia.educationproject.mvp.product.fragment.ChatRoomFragment;
import com.pelralia.educationproject.mvp.product.fragment.CourseDetailFragment;
import com.pelralia.educationproject.mvp.product.fragment.ProductCommentFragment;
import com.pelralia.educationproject.mvp.product.fragment.ProductCourseListFragment;
import com.pelralia.educationproject.mvp.product.fragment.ProductNoteFragment;
import com.nkdxt.education.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 二级产品详情页
 */

public class SecondProductDetailActivity extends BaseSecondProductDetailActivity<StudyRecordPresenter> implements GiftContract.View2 {

    public static void start(Context context, int productType, ProductDetailBean productDetailBean, String title, List<ProductDetailCourseListBean> data, ProductDetailCoursesBean coursesBean) {
        Intent intent = new Intent(context, SecondProductDetailActivity.class);
        intent.putExtra("productDetailBean", productDetailBean);
        intent.putExtra("title", title);
        intent.putExtra("productType", productType);
        intent.putExtra("coursesBean", coursesBean);
        Bundle bundle = new Bundle();
        // The list is cast to Serializable, so it must be a serializable List implementation such
        // as ArrayList, or the cast throws ClassCastException.
        bundle.putSerializable("datas", (Serializable) data);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public List<BaseFragment> createFragments() {
        // Hides the header image first, so it is shown only when a branch below turns it back on.
        showImageLogo(false);
        List<BaseFragment> fragments = new ArrayList<>();
        int defaultValue = 0;
        KLog.d("============" + defaultValue);
        // defaultValue stays 0 without a course bean, and courseBean is dereferenced only in
        // nonzero cases, so those cases never see a null bean.
        if (courseBean != null) {
            defaultValue = courseBean.getCourseType();
        }
        // The productType2 1 branch also adds the note and comment fragments for course types 1, 3
        // and 4, matching the titles from getTabTitles.
        switch (productType2) {
            default:
                switch (defaultValue) {
                    case 1:
                        String courseTyprIcon = courseBean.getCourseTyprIcon();
                        // "zb" adds the chat room, "tb" also shows the image, and any other icon
                        // adds nothing more. The intro fragment is always added.
                        if (courseTyprIcon.equals("zb")) {
                            fragments.add(ChatRoomFragment.newInstance());
                        } else if (courseTyprIcon.equals("tb")) {
                            showImageLogo(true);
                        }
                        fragments.add(CourseDetailFragment.newInstanceWithDetail(productDetail, courseBean));
                        break;
                    // Course type 2 gives the catalogue, notes and comments, three fragments in
                    // either outer branch.
                    case 2:
                        fragments.add(ProductCourseListFragment.newSecondInstance(courseList, productDetail, courseBean, productType2));
                        fragments.add(ProductNoteFragment.newInstance(productDetail.getProductId()));
                        fragments.add(ProductCommentFragment.newInstance(isFirstProductDetail(), productDetail));
                        break;
                    case 3:
                    case 4:
                        showImageLogo(true);
                        fragments.add(CourseDetailFragment.newInstanceWithDetail(productDetail, courseBean));
                        break;
                }
                break;
            // Example: productType2 1 with course type 3 shows the image and yields detail, note
            // and comment fragments; getTabTitles gives "介绍", "笔记", "评论" for the same input.
            case 1:
                switch (defaultValue) {
                    case 1:
                        String courseTyprIcon = courseBean.getCourseTyprIcon();
                        if (courseTyprIcon.equals("zb")) {
                            fragments.add(ChatRoomFragment.newInstance());
                        } else if (courseTyprIcon.equals("tb")) {
                            showImageLogo(true);
                        }
                        // In this branch the chat room, when added, comes before notes and
                        // comments, but course type 1 gets no intro fragment.
                        fragments.add(ProductNoteFragment.newInstance(productDetail.getProductId()));
                        fragments.add(ProductCommentFragment.newInstance(isFirstProductDetail(), productDetail));
                        break;
                    case 2:
                        fragments.add(ProductCourseListFragment.newSecondInstance(courseList, productDetail, courseBean, productType2));
                        fragments.add(ProductNoteFragment.newInstance(productDetail.getProductId()));
                        fragments.add(ProductCommentFragment.newInstance(isFirstProductDetail(), productDetail));
                        break;
                    case 3:
                    case 4:
                        showImageLogo(true);
                        fragments.add(CourseDetailFragment.newInstanceWithDetail(productDetail, courseBean));
                        fragments.add(ProductNoteFragment.newInstance(productDetail.getProductId()));
                        fragments.add(ProductCommentFragment.newInstance(isFirstProductDetail(), productDetail));
                        break;
                }
                break;
        }
        //没有课程类型时显示图片
        if (defaultValue == 0) {
            showImageLogo(true);
        }
        return fragments;
    }

    @Override
    public List<String> getTabTitles() {
        // Mirrors the switches in createFragments; each title here is meant to pair with a
        // fragment built there for the same productType2 and course type.
        List<String> strings = new ArrayList<>();
        int defaultValue = 0;
        if (courseBean != null) {
            defaultValue = courseBean.getCourseType();
        }

        switch (productType2) {
            default:
                switch (defaultValue) {
                    case 1:
                        String courseTyprIcon = courseBean.getCourseTyprIcon();
                        // Example: productType2 other than 1 with icon "zb" gives "互动区", "介绍",
                        // matching the chat room and intro fragments.
                        if (courseTyprIcon.equals("zb")) {
                            strings.add("互动区");
                        } else if (courseTyprIcon.equals("tb")) {

                        }
                        strings.add("介绍");
                        break;
                    case 2:
                        strings.add("讲座目录");
                        strings.add("笔记");
                        strings.add("评论");
                        break;
                    // Course types 3, 4 and any unmatched value, including 0 for no bean, get the
                    // single "介绍" (introduction) title.
                    default:
                        strings.add("介绍");
                        break;
                }
                break;
            case 1:
                switch (defaultValue) {
                    case 1:
                        String courseTyprIcon = courseBean.getCourseTyprIcon();
                        if (courseTyprIcon.equals("zb")) {
                            strings.add("互动区");
                        } else if (courseTyprIcon.equals("tb")) {
                        }
                        break;
                    case 2:
                        strings.add("课程目录");
                        break;
                    case 3:
                    case 4:
                        strings.add("介绍");
                        break;
                }
                // Appended after the inner switch, so every course type in this branch, even 0,
                // ends with "笔记" (notes) and "评论" (comments); with no bean the list is just those
                // two.
                strings.add("笔记");
                strings.add("评论");
                break;
        }
        return strings;
    }

    @Override
    protected void initView() {
        super.initView();
        // The pager is built here, after super.initView.
        setupViewPager();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_second_product_detail_layout;
    }

    @Override
    protected StudyRecordPresenter createPresenter() {
        // The activity passes itself as the view.
        return new StudyRecordPresenter(this);
    }
}
