/*
 * Shows a product's course catalogue as a multi-level list built by
 * CourseListPresenter.buildCourseItems. It has two modes. With newInstance it loads the catalogue
 * by product id on the first lazy load, and a tap routes to a purchase prompt,
 * SecondProductDetailActivity or WebViewActivity, depending on course type, access and
 * configuration. With newSecondInstance the catalogue and the selected course arrive in the
 * arguments and pull-to-refresh is off. A tap then selects a course and posts
 * ProductTypeChangeEvent, which the comment list subscribes to. ProductDetailBeanEvent type 2
 * updates the purchase state shown by the adapter.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.socks.library.KLog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelralia.educationproject.adapter.ProductCourseListAdapter;
import com.pelralia.educationproject.base.BaseRefreshFragment;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.bean.ProductDetailCourseListBean;
import com.pelralia.educationproject.bean.ProductDetailCoursesBean;
import com.pelralia.educationproject.bean.UnitThirdBean;
import com.pelralia.educationproject.contract2.CourseListContract;
import com.pelralia.educationproject.presenter.CourseListPresenter;
import com.pelralia.educationproject.mvp.product.activity.SecondProductDetailActivity;
import com.pelralia.educationproject.mvp.product.event.ProductBuyEvent;
import com.pelralia.educationproject.mvp.product.event.ProductDetailBeanEvent;
import com.pelralia.educationproject.mvp.product.event.ProductTypeChangeEvent;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.mvp.others.activity.WebViewActivity;
import com.nkdxt.education.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

/**
 * 课程目录
 */
public class ProductCourseListFragment extends BaseRefreshFragment<CourseListPresenter> implements CourseListContract.View2 {

    private ProductCourseListAdapter courseListAdapter;
    /**
     * Raw catalogue, from the arguments or the last load. While it is non-empty lazyInit makes no
     * request, and it is passed whole to SecondProductDetailActivity.
     */
    private List<ProductDetailCourseListBean> courseList = new ArrayList<>();
    /**
     * True only when the "isSecond" argument is set, as newSecondInstance does.
     */
    private boolean isSecond = false;
    private ProductDetailBean productDetail;

    private ProductDetailCoursesBean coursesBean;
    /**
     * Time of the last accepted item click, used to drop taps that come within a second of it.
     */
    private long lastClickTime;
    /**
     * Defaults to 1 when the argument is absent; it is only forwarded to
     * SecondProductDetailActivity.
     */
    private int productType;

    @Override
    public int setContentViewLayoutId() {
        return R.layout.view_refresh_circle_layout;
    }

    @Override
    public void initView() {
        super.initView();
        // Starts with items built from courseList, which stays empty in normal mode until the
        // first load.
        courseListAdapter = new ProductCourseListAdapter(getCourseEntities(), isSecond);
        recyclerView.setAdapter(courseListAdapter);
        setEnableLoadMore(false);

        // Second mode marks the preselected course and scrolls to its row. It reads the purchase
        // flag without a null check, so it needs the pdBean argument.
        if (isSecond) {
            courseListAdapter.selectCourse(coursesBean);
            refreshLayout.setEnableRefresh(false);
            int positionToScroll = courseListAdapter.getCoursePosition(coursesBean);
            courseListAdapter.setBought(getProductDetail().getIsBuy() == 1);
            recyclerView.scrollToPosition(positionToScroll);
            courseListAdapter.notifyItemChanged(positionToScroll);
        }

        courseListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // ignore clicks within one second of the previous one
                if (System.currentTimeMillis() - lastClickTime > 1000) {
                    onCourseItemClick(position);
                    lastClickTime = System.currentTimeMillis();
                }
            }
        });
    }


    @Override
    public void lazyInit() {
        // Second mode normally receives its list in the arguments, so it makes no request unless
        // that list was empty.
        if (courseList.size() > 0) {
            return;
        }
        if (!isInitData) {
            doHttpForRefresh(false, false);
        }
    }

    @Override
    public boolean isSpecial() {
        return true;
    }

    @Override
    public void doHttpForRefresh(boolean isRefresh, boolean isShowLoading) {
        Map map = new HashMap();

        if (AppUtils.isLoggedIn()) {
            map.put("StudentId", AppUtils.getUserId());
        }
        map.put("ProductId", getProductId2());

        Gson converter = new Gson();
        String json = converter.toJson(map);
        KLog.d("getCourseList json=====" + json);
        if (!isRefresh && !isShowLoading) {
            refreshLayout.autoRefresh();
        }

        // The mode flag is passed to the presenter together with the request JSON.
        mPresenter.loadCourses(false, json, isSecond);
    }


    private List<MultiItemEntity> getCourseEntities() {
        // A missing or empty catalogue gives an empty item list rather than calling the builder.
        if (courseList == null || courseList.size() == 0) {
            return new ArrayList<>();
        }
        return CourseListPresenter.buildCourseItems(courseList, true);
    }

    @Override
    protected CourseListPresenter createPresenter() {
        return new CourseListPresenter(this);
    }

    public static ProductCourseListFragment newInstance(int productType, ProductDetailBean productDetail) {
        ProductCourseListFragment fragment = new ProductCourseListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("productType", productType);
        bundle.putSerializable("pdBean", productDetail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The arguments are read before the base onCreate runs, so the mode and the data are
        // already in place for it.
        readArguments();
        super.onCreate(savedInstanceState);
        addDisposable(RxBus.getInstance().subscribe(ProductDetailBeanEvent.class, new Consumer<ProductDetailBeanEvent>() {
            @Override
            public void accept(ProductDetailBeanEvent baseEvent) throws Exception {
                if (baseEvent.getType() == 2) {
                    setProductDetail(baseEvent.getBean());
                    // The new purchase flag always reaches the adapter, but the list is redrawn
                    // only while visible.
                    courseListAdapter.setBought(getProductDetail().getIsBuy() == 1);
                    if (isVisibleToUser) {
                        courseListAdapter.notifyDataSetChanged();
                    }
                }
            }
        }));
        addDisposable(RxBus.getInstance().subscribe(ProductTypeChangeEvent.class, new Consumer<ProductTypeChangeEvent>() {
            @Override
            public void accept(ProductTypeChangeEvent baseEvent) throws Exception {
                // Only type-0 change events move the adapter's course marker.
                if (baseEvent.getType() == 0) {
                    courseListAdapter.onCourseChanged(baseEvent.getCoursesBean());
                }
            }
        }));
    }

    private void readArguments() {
        if (getArguments() == null) {
            return;
        }
        isSecond = getArguments().getBoolean("isSecond", false);
        productDetail = (ProductDetailBean) getArguments().getSerializable("pdBean");
        // The list from the arguments is copied into courseList, so the field keeps its own list
        // instance.
        List<ProductDetailCourseListBean> list = (List<ProductDetailCourseListBean>) getArguments().getSerializable("datas");
        coursesBean = (ProductDetailCoursesBean) getArguments().getSerializable("coursesBean");
        productType = getArguments().getInt("productType", 1);
        if (list != null) {
            courseList.clear();
            courseList.addAll(list);
        }
    }


    public static ProductCourseListFragment newSecondInstance(List<ProductDetailCourseListBean> dataList, ProductDetailBean pdBean, ProductDetailCoursesBean coursesBean, int productType) {
        ProductCourseListFragment fragment = new ProductCourseListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("datas", (Serializable) dataList);
        bundle.putSerializable("coursesBean", coursesBean);
        bundle.putBoolean("isSecond", true);
        bundle.putSerializable("pdBean", pdBean);
        bundle.putInt("productType", productType);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * New items replace the adapter data only on success. rawData alone refills courseList and
     * sets isInitData, which stops later lazy loads.
     */
    @Override
    public void showCourses(boolean success, List<MultiItemEntity> courseItems, List<ProductDetailCourseListBean> rawData) {
        finishRefresh();
        if (success && courseItems != null) {
            courseListAdapter.setNewData(courseItems);
        }

        if (rawData != null) {
            isInitData = true;
            courseList.clear();
            courseList.addAll(rawData);
            courseListAdapter.onCourseListUpdated();
        }
    }

    /**
     * A tap needs a logged-in user. Normal mode opens or plays the course, or asks for purchase;
     * second mode selects it in place.
     */
    private void onCourseItemClick(int position) {
        if (!AppUtils.isLoggedIn()) {
            AppUtils.openLoginPage(mContext, false);
            return;
        }
        MultiItemEntity multiItemEntity = (MultiItemEntity) courseListAdapter.getData().get(position);
        if (multiItemEntity instanceof UnitThirdBean) {
            UnitThirdBean unitThirdBean = (UnitThirdBean) multiItemEntity;
            ProductDetailCoursesBean coursesBean = unitThirdBean.getCoursesBean();
            if (coursesBean == null) {
                return;
            }

            int courseType = coursesBean.getCourseType();
            if (!isSecond) {
                // For type 2, positions 1 and 2 are open without access. Example: position 3 on an
                // unbought product posts ProductBuyEvent(1, true).
                if (courseType == 2) {
                    if (!hasAccess() && coursesBean.getPosition() > 2) {
                        if (coursesBean.getCourseType() == 2) {
                            RxBus.getInstance().post(new ProductBuyEvent(1, !isSecond));
                        } else {
                            RxBus.getInstance().post(new ProductBuyEvent(4, !isSecond));
                        }
                        return;
                    }
                    SecondProductDetailActivity.start(mContext, productType, getProductDetail(), getProductDetail().getProductName(), courseList, coursesBean);
                } else {
                    // Other types need access in full. Since courseType is not 2 in this branch,
                    // the buy event carries 4.
                    if (!hasAccess()) {
                        if (coursesBean.getCourseType() == 2) {
                            RxBus.getInstance().post(new ProductBuyEvent(1, !isSecond));
                        } else {
                            RxBus.getInstance().post(new ProductBuyEvent(4, !isSecond));
                        }
                        return;
                    }
                    if (courseType == 1) {
                        // With icon tag "zb" a channel id is required and the detail activity
                        // opens. With "tb" or no tag a replay URL is required and it opens in the
                        // web view. Any other tag does nothing.
                        String tag = coursesBean.getCourseTyprIcon();
                        if (tag != null) {
                            if (tag.equals("zb")) {
                                String channelId = coursesBean.getChannelId();
                                KLog.d("channelId===" + channelId);
                                if (channelId == null || channelId.length() == 0) {
                                    showToast("该课程尚未进行配置,敬请期待!");
                                } else {
                                    SecondProductDetailActivity.start(mContext, productType, getProductDetail(), getProductDetail().getProductName(), courseList, coursesBean);
                                }
                            } else if (tag.equals("tb")) {
                                String replayUrl = coursesBean.getReplayUrl();
                                if (replayUrl == null || replayUrl.length() == 0) {
                                    showToast("该课程尚未进行配置,敬请期待!");
                                } else
                                    WebViewActivity.start(mContext, coursesBean.getCourseName(), false, replayUrl);
                            }
                        } else {
                            String replayUrl = coursesBean.getReplayUrl();
                            if (replayUrl == null || replayUrl.length() == 0) {
                                showToast("该课程尚未进行配置,敬请期待!");
                            } else
                                WebViewActivity.start(mContext, coursesBean.getCourseName(), false, replayUrl);
                        }
                    } else if (courseType == 3) {
                        // Type 3 opens only when the course has at least one planned session.
                        List<ProductDetailCoursesBean.CoursePlanListBean> coursePlanLists = coursesBean.getCoursePlanList();
                        if (coursePlanLists == null || coursePlanLists.size() == 0) {
                            showToast("该章节尚未排课!");
                            return;
                        }
                        SecondProductDetailActivity.start(mContext, productType, getProductDetail(), getProductDetail().getProductName(), courseList, coursesBean);
                    }
                }
            } else {
                // Second mode uses the same position rule for every type, with code 1. A type-2
                // course also needs a playId before it can be selected.
                if (!hasAccess() && coursesBean.getPosition() > 2) {
                    RxBus.getInstance().post(new ProductBuyEvent(1, !isSecond));
                    return;
                }

                if (courseType == 2 && (coursesBean.getPlayId() == null || coursesBean.getPlayId().length() == 0)) {
                    showToast("该课程尚未进行配置,敬请期待!");
                    return;
                }

                // The adapter marks the course locally, then the event tells subscribers, such as
                // the comment list, to switch to it.
                courseListAdapter.selectCourse(coursesBean);
                RxBus.getInstance().post(new ProductTypeChangeEvent(coursesBean));
            }
        }
    }


    /**
     * Access counts as granted for a bought product or whenever AppUtils.isDebug() returns true.
     */
    private boolean hasAccess() {
        return getProductDetail().getIsBuy() == 1 || AppUtils.isDebug();
    }

    /**
     * Returns "" when there is no product detail, so the request always has a ProductId value.
     */
    public String getProductId2() {
        if (getProductDetail() == null) {
            return "";
        }
        return getProductDetail().getProductId();
    }

    private void setProductDetail(ProductDetailBean productDetail) {
        this.productDetail = productDetail;
    }

    private ProductDetailBean getProductDetail() {
        return productDetail;
    }
}
