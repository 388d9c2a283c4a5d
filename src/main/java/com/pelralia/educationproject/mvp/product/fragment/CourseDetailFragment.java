/*
 * Shows a product's course detail page: summary, price, a coupon strip, HTML content and, for some
 * courses, schedule and teacher details. Product data comes from fragment arguments or later from
 * RxBus ProductDetailBeanEvent messages of type 2, and updateProductViews draws it once initView
 * has bound the views. After the first full draw, later events refresh only the price and coupon
 * button. Teacher details are requested through TeacherPresenter.loadTeacher with a JSON body and
 * are shown in showTeacher. Most button clicks only post ProductBuyEvent codes on RxBus and leave
 * the action to whoever subscribes.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.socks.library.KLog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.adapter.ProductDetailCouponAdapter;
import com.pelralia.educationproject.base.BaseMvpFragment;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.bean.ProductDetailCoursesBean;
import com.pelralia.educationproject.bean.TeacherBean;
import com.pelralia.educationproject.contract2.TeacherContract;
import com.pelralia.educationproject.presenter.TeacherPresenter;
import com.pelralia.educationproject.mvp.course.activity.TeacherDetailActivity;
import com.pelralia.educationproject.mvp.product.event.ProductBuyEvent;
import com.pelralia.educationproject.mvp.product.event.ProductDetailBeanEvent;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.WebViewHelper;
import com.pelralia.educationproject.widget.ImageLoader;
import com.pelralia.educationproject.widget.NoScrollWebView;
import com.pelralia.educationproject.widget.ObservableScrollView;
import com.pelralia.educationproject.widget.RoundBackgroundHelper;
import com.nkdxt.education.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

public class CourseDetailFragment extends BaseMvpFragment<TeacherPresenter> implements TeacherContract.TeacherView {
    /**
     * Read from the "isFirst" argument. When true, a lecture product (isLecture == 1) still shows
     * the bottom bar and coupon button. It stays false when the fragment has no arguments bundle.
     */
    private boolean isFirst;
    private ProductDetailBean productDetail;
    private ObservableScrollView scrollView;
    private RecyclerView couponList;
    private ProductDetailCouponAdapter couponAdapter;
    private NoScrollWebView contentWebView;
    private TextView summaryView;
    private View bottomContentView;
    private TextView priceView;
    private View couponButton;
    private TextView startTimeView;
    private TextView typeView;
    private TextView addressView;
    private TextView teacherView;
    private ImageView teacherIconView;
    private TextView teacherNameView;
    private TextView teacherTitleView;
    private TextView teacherInfoView;
    private TextView productInfoView;
    private LinearLayout teacherInfoLayout, teacherInfoContentLayout;
    /**
     * Teacher id last requested in loadTeacherInfo, opened by the teacher button. It is null until
     * a non-empty id has been loaded.
     */
    private String techId;
    private ProductDetailCoursesBean courseBean;


    /**
     * True for a bought product, or for a lecture when not opened as first; false while no product
     * has arrived. The scroll listener uses it to leave the bottom bar alone in those cases.
     */
    private boolean isPurchasedOrLecture() {
        if (productDetail == null) {
            return false;
        }
        return (productDetail.getIsLecture() == 1 && !isFirst) || productDetail.getIsBuy() == 1;
    }

    /**
     * Does nothing until productDetail exists. It runs from initView, and from the bus event only
     * while isInitData is false; setting isInitData sends later events down the lighter refresh
     * path. The views must already be bound, so it relies on initView having run.
     */
    private void updateProductViews() {
        if (productDetail == null) {
            return;
        }
        if (productDetail.getIsLecture() == 1) {
            findViewById(R.id.ll_top_content).setVisibility(View.GONE);
        }
        // Hidden in the same cases as isPurchasedOrLecture, or when the coupon list is null or
        // empty. Example: isBuy 0, not a lecture, two coupons gives a visible button.
        couponButton.setVisibility((productDetail.getIsLecture() == 1 && !isFirst) || productDetail.getIsBuy() == 1 ||
                productDetail.getProductCoupons() == null || productDetail.getProductCoupons().size() == 0 ? View.GONE : View.VISIBLE);
        bottomContentView.setVisibility((productDetail.getIsLecture() == 1 && !isFirst) ? View.GONE : View.VISIBLE);
        // INVISIBLE rather than GONE keeps the price's space in the layout once the product is
        // bought.
        priceView.setVisibility(productDetail.getIsBuy() == 1 ? View.INVISIBLE : View.VISIBLE);
        isInitData = true;

        // This visibility is set after the lecture check above, so it decides the final state: a
        // lecture with a summary ends up with the top block visible.
        if (productDetail.getSummary() == null || productDetail.getSummary().length() == 0) {
            findViewById(R.id.ll_top_content).setVisibility(View.GONE);
        } else {
            summaryView.setText(productDetail.getSummary());
            findViewById(R.id.ll_top_content).setVisibility(View.VISIBLE);
        }

        priceView.setText(StringUtils.formatPrice(productDetail.getPrice()));

        // Empty HTML hides the WebView, but loadHtml is still called with the same value on the
        // next line.
        if (productDetail.getContentHtml() == null || productDetail.getContentHtml().length() == 0) {
            contentWebView.setVisibility(View.GONE);
        }
        KLog.d("contenthtml=====" + productDetail.getContentHtml());
        WebViewHelper.loadHtml(contentWebView, productDetail.getContentHtml());

        productInfoView.setText(StringUtils.nullToEmpty(productDetail.getSummary()));

        // A null coupon list leaves whatever data the adapter already held.
        if (productDetail.getProductCoupons() != null) {
            couponAdapter.setNewData(productDetail.getProductCoupons());
        }
    }

    /**
     * A null or empty id hides the teacher card. Otherwise the id is stored and sent as a JSON
     * object, with "XueYuanId" added only when logged in. Example: logged out with id "7" gives
     * {"TechId":"7"}. The result comes back in showTeacher.
     */
    private void loadTeacherInfo(String techId) {
        if (techId == null || techId.length() == 0) {
            teacherInfoLayout.setVisibility(View.GONE);
        } else {
            teacherInfoLayout.setVisibility(View.VISIBLE);
            this.techId = techId;
            Map<String, Object> objectMap = new HashMap<>();
            if (AppUtils.isLoggedIn()) {
                objectMap.put("XueYuanId", AppUtils.getUserId());
            }
            objectMap.put("TechId", techId);
            KLog.d("teacherBean========" + new Gson().toJson(objectMap));
            mPresenter.loadTeacher(true, new Gson().toJson(objectMap));
        }
    }


    /**
     * For products not bought and not restricted as lectures, any scroll hides a visible bottom
     * bar. It becomes visible again only on a scroll event whose scrollY is exactly 17.
     */
    private void setupScrollListener() {
        scrollView.setScrollListener(scrollY -> {
            if (!CourseDetailFragment.this.isPurchasedOrLecture()) {
                if (bottomContentView.getVisibility() == View.VISIBLE) {
                    bottomContentView.setVisibility(View.GONE);

                } else if (scrollY == 17) {
                    bottomContentView.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Binds every view before setupScrollListener, updateProductViews and showCourseInfo, because
     * all three dereference these fields.
     */
    @Override
    public void initView() {
        final View buyView = findViewById(R.id.btn_buy);

        findViewByIdAndClickListener(R.id.btn_help);
        couponButton = findViewByIdAndCheckLoginClickListener(R.id.btn_coupon);
        couponList = findViewById(R.id.rv_coupon);
        priceView = findViewById(R.id.tv_price);
        contentWebView = findViewById(R.id.webView);
        summaryView = findViewById(R.id.tv_course_msg);
        // The scroll view id, and the white color below, come from the com.telvatia.videosdk R
        // class, not the app's own.
        scrollView = findViewById(com.telvatia.videosdk.R.id.scrollView);
        bottomContentView=findViewById(R.id.ll_bottom_content);

        //教师信息
        findViewByIdAndClickListener(R.id.btn_teacher_click);
        teacherInfoLayout = findViewById(R.id.ll_teacher_info);
        teacherInfoContentLayout = findViewById(R.id.ll_teacher_info_content);
        startTimeView = findViewById(R.id.tv_course_start_time);
        typeView = findViewById(R.id.tv_course_type);
        addressView = findViewById(R.id.tv_course_address);
        teacherView = findViewById(R.id.tv_course_teacher);
        teacherIconView = findViewById(R.id.iv_teacher_icon);
        teacherNameView = findViewById(R.id.tv_teacher_name);
        teacherTitleView = findViewById(R.id.tv_teacher_title);
        teacherInfoView = findViewById(R.id.tv_teacher_info);
        productInfoView = findViewById(R.id.tv_product_info);

        RoundBackgroundHelper.setRoundBackground(mContext, findViewById(R.id.ll_course_content), 8.0f, com.telvatia.videosdk.R.color.white);
        RoundBackgroundHelper.setRoundBackground(mContext, findViewById(R.id.ll_teacher_info), 8.0f, com.telvatia.videosdk.R.color.white);


        couponAdapter = new ProductDetailCouponAdapter();
        // Coupons scroll horizontally in a single row.
        couponList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        couponList.setAdapter(couponAdapter);
        couponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping any coupon posts the same code 3 event as the coupon button; the
                // position is ignored.
                RxBus.getInstance().post(new ProductBuyEvent(3, isFirst));
            }
        });

        setupScrollListener();
        updateProductViews();


        // The course and teacher block is filled only for a course passed in the arguments with
        // courseType 3, when not opened as first.
        if (!isFirst && courseBean != null && courseBean.getCourseType() == 3) {
            showCourseInfo(courseBean);
        }

        setOnClickListeners(5000L, buyView);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The default of true applies when the bundle lacks the key; with no bundle at all,
            // isFirst keeps its field default of false.
            isFirst = getArguments().getBoolean("isFirst", true);
            productDetail = (ProductDetailBean) getArguments().getSerializable("productDetailBean");
            courseBean = (ProductDetailCoursesBean) getArguments().getSerializable("coursesBean");
        }
        // The arguments are read before super.onCreate runs.
        super.onCreate(savedInstanceState);
        // The subscription is handed to addDisposable, and only events of type 2 are acted on.
        addDisposable(RxBus.getInstance().subscribe(ProductDetailBeanEvent.class, new Consumer<ProductDetailBeanEvent>() {
            @Override
            public void accept(ProductDetailBeanEvent productDetailBeanEvent) throws Exception {
                if (productDetailBeanEvent.getType() == 2) {
                    productDetail = productDetailBeanEvent.getBean();
                    // Before the first full draw, the whole view is rendered. After it, only price
                    // and coupon visibility change, and the coupon check leaves out the
                    // lecture/isFirst term used in updateProductViews.
                    if (!isInitData) {
                        updateProductViews();
                    } else {
                        priceView.setVisibility(productDetail.getIsBuy() == 1 ? View.INVISIBLE : View.VISIBLE);
                        couponButton.setVisibility(productDetail.getIsBuy() == 1 || productDetail.getProductCoupons() == null ||
                                productDetail.getProductCoupons().size() == 0 ? View.GONE : View.VISIBLE);
                    }
                }
            }
        }));
    }

    /**
     * Help dials a fixed number when the hotline is enabled and otherwise posts code 0. Buy opens
     * the login page for logged-out users and posts code 2 only once product data exists. Coupon
     * posts code 3. The teacher button opens TeacherDetailActivity with techId, which is null if
     * no teacher was loaded.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_help:
                if(AppUtils.isHotlineEnabled()){
                    StringUtils.callPhone(mContext,"02000000000");
                }else{
                    RxBus.getInstance().post(new ProductBuyEvent(0, isFirst));
                }
                break;
            case R.id.btn_buy:
                if (!AppUtils.isLoggedIn()) {
                    AppUtils.openLoginPage(mContext, false);
                } else if (productDetail != null) {
                    RxBus.getInstance().post(new ProductBuyEvent(2, isFirst));
                }
                break;
            case R.id.btn_coupon:
                RxBus.getInstance().post(new ProductBuyEvent(3, isFirst));
                break;
            case R.id.btn_teacher_click:
                TeacherDetailActivity.start(mContext, techId);
                break;
        }
    }

    @Override
    protected TeacherPresenter createPresenter() {
        // The presenter receives this fragment as its TeacherView.
        return new TeacherPresenter(this);
    }

    @Override
    public boolean isSpecial() {
        return true;
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_product_course_detail_layout;
    }

    /**
     * Sets only isFirst, so product data must arrive later through a type 2
     * ProductDetailBeanEvent.
     */
    public static CourseDetailFragment newInstance(boolean isFirst) {
        CourseDetailFragment courseDetailFragment = new CourseDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFirst", isFirst);
        courseDetailFragment.setArguments(bundle);
        return courseDetailFragment;
    }

    /**
     * Fixes isFirst to false, so lecture products here hide the bottom bar and coupon button.
     */
    public static CourseDetailFragment newInstanceWithDetail(ProductDetailBean productDetailBean, ProductDetailCoursesBean coursesBean) {
        CourseDetailFragment courseDetailFragment = new CourseDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFirst", false);
        bundle.putSerializable("productDetailBean", productDetailBean);
        bundle.putSerializable("coursesBean", coursesBean);
        courseDetailFragment.setArguments(bundle);
        return courseDetailFragment;
    }

    /**
     * Resets the four labels with empty values first, so earlier text cannot remain when the
     * course is null. It then fills in the course type. Start time, address and teacher name come
     * from the first plan entry, and that entry's teacher is loaded. With no plans, it falls back
     * to the course's own techId.
     */
    private void showCourseInfo(ProductDetailCoursesBean courseDetail) {
        teacherInfoContentLayout.setVisibility(View.VISIBLE);
        startTimeView.setText(String.format("开课时间:%s", ""));
        addressView.setText(String.format("上课地点:%s", ""));
        teacherView.setText(String.format("授课老师:%s", ""));
        typeView.setText(String.format("授课方式:%s", ""));

        if (courseDetail == null) {
            return;
        }
        typeView.setText(String.format("授课方式:%s", StringUtils.nullToEmpty(courseDetail.getCourseTypeName())));
        List<ProductDetailCoursesBean.CoursePlanListBean> planList = courseDetail.getCoursePlanList();
        if (planList != null && planList.size() > 0) {
            ProductDetailCoursesBean.CoursePlanListBean coursePlanBean = planList.get(0);
            startTimeView.setText(String.format("开课时间:%s", StringUtils.formatTime(coursePlanBean.getStartTime())));
            addressView.setText(String.format("上课地点:%s", StringUtils.nullToEmpty(coursePlanBean.getAddress())));
            teacherView.setText(String.format("授课老师:%s", StringUtils.nullToEmpty(coursePlanBean.getTechName())));
            loadTeacherInfo(coursePlanBean.getTechId());
        } else {
            loadTeacherInfo(courseDetail.getTechId());
        }
    }

    /**
     * Replaces the teacher label taken from the plan with the fetched name; null fields are shown
     * as empty text.
     */
    @Override
    public void showTeacher(TeacherBean teacherBean) {
        teacherView.setText(String.format("授课老师:%s", StringUtils.nullToEmpty(teacherBean.getTechName())));
        teacherNameView.setText(StringUtils.nullToEmpty(teacherBean.getTechName()));
        teacherTitleView.setText(StringUtils.nullToEmpty(teacherBean.getTitle()));
        teacherInfoView.setText(StringUtils.nullToEmpty(teacherBean.getSummarized()));
        ImageLoader.loadImage(mContext, teacherIconView, teacherBean.getTeacherImgUrl());
    }

}
