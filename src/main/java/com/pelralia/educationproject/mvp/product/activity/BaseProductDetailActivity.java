/*
 * Runs a product detail screen that two concrete subclasses share: the first-level page and the
 * second-level page. The screen sets up the like and share buttons, tab pages and event
 * subscriptions, then sends JSON requests through the presenter and acts on its callbacks for
 * favorites, buying, coupons, sharing and course lists. ProductBuyEvent and ProductDetailBeanEvent
 * on RxBus link the open pages: purchase actions are routed to the matching page, and favorite and
 * purchase state is copied between them. The share flow has several steps: fetch an image URL, let
 * Glide load it into a view, measure that view on a delay, then draw it into a bitmap for the
 * share dialog.
 */
package com.pelralia.educationproject.mvp.product.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.material.tabs.TabLayout;
import com.pelralia.educationproject.adapter.ViewPagerCountChangeAdapter;
import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.ClassBean;
import com.pelralia.educationproject.bean.GiftBean;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.bean.ProductDetailCatalogsBean;
import com.pelralia.educationproject.bean.ProductDetailCourseListBean;
import com.pelralia.educationproject.bean.ProductDetailCoursesBean;
import com.pelralia.educationproject.bean.ProductSettlementBean;
import com.pelralia.educationproject.bean.SessionEntity;
import com.pelralia.educationproject.contract2.ProductDetailContract;
import com.pelralia.educationproject.presenter.CoursePresenter;
import com.pelralia.educationproject.mvp.course.activity.ProductBuyActivity;
import com.pelralia.educationproject.mvp.others.activity.WebViewActivity;
import com.pelralia.educationproject.mvp.practice.event.PracticeDataEvent;
import com.pelralia.educationproject.mvp.product.event.ProductBuyEvent;
import com.pelralia.educationproject.mvp.product.event.ProductDetailBeanEvent;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.CouponListDialog;
import com.pelralia.educationproject.widget.LoadingDialog;
import com.pelralia.educationproject.widget.PayBottomDailog;
import com.pelralia.educationproject.widget.ShareDialog;
import com.pelralia.educationproject.widget.TipsDialog;
import com.nkdxt.education.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品详情基类
 */
public abstract class BaseProductDetailActivity<P extends CoursePresenter> extends BaseMvpActivity<P>
        implements ProductDetailContract.View2 {


    /**
     * 商品Id
     */
    protected String productId;
    /**
     * 标题
     */
    private String title;
    /**
     * 商品类型 isLecture 为 1 时为 2，否则为 1
     */
    protected int productType;
    /**
     * 收藏按钮
     */
    public View likeView;

    /**
     * tab item
     */
    private List<BaseFragment> fragments;
    /**
     * viewpager container
     */
    protected ViewPager viewPager;

    /**
     * 分享dialog
     */
    private ShareDialog shareDialog;
    /**
     * 标签导航
     */
    private TabLayout tabLayout;
    /**
     * 购买dialog
     */
    private PayBottomDailog payDialog;

    /**
     * Created on first use in showCouponDialog; showCouponReceived assumes it already exists.
     */
    private CouponListDialog couponDialog;
    /**
     * Layout view that Glide loads the share image into; createShareBitmap draws its background
     * and content into the bitmap that is shared.
     */
    private ImageView shareImageView;
    /**
     * Last URL returned by showShareImage, kept even when empty; shareProduct requests a new one
     * while it is null or the image is not ready.
     */
    private String shareImageUrl;

    /**
     * Rebuilt each time setupViewPager runs, so subclasses always see the adapter for the current
     * fragment list.
     */
    protected ViewPagerCountChangeAdapter adapter;
    /**
     * Created on the first share-image load and reused; handleMessage dismisses it for both ready
     * and fail messages, and it always exists by then because loadShareImage creates it before any
     * message is sent.
     */
    private LoadingDialog loadingDialog;
    /**
     * Built once with a confirm button that calls buyProduct; showPayTips only swaps its content
     * text.
     */
    private TipsDialog tipsDialog;
    /**
     * Message codes for the main-thread handler: one reports a failed or timed-out share-image
     * load, the other reports that the image is measured and can be shared.
     */
    private static final int shareFailWhat = 10101, shareReadyWhat = 10102;
    /**
     * Share-image timeout of 12 * 1000 = 12000 ms; if Glide reports neither success nor failure in
     * that time, the fail message fires.
     */
    private static final long shareTimeoutMillis = 12 * 1000;
    /**
     * Size of shareImageView, measured 100 ms after the image loads; createShareBitmap uses it as
     * the bitmap size, and Bitmap.createBitmap needs both values to be positive.
     */
    private int shareImageWidth, shareImageHeight;
    /**
     * Becomes true on the first shareReadyWhat message and is never set back, so later share taps
     * reuse the loaded image.
     */
    private boolean shareReady = false;

    /**
     * 商品详情信息，包含是否报名标识和是否收藏标识
     */
    protected ProductDetailBean productDetail;

    /**
     * Subscribes to purchase actions posted by child pages; the disposable is registered through
     * addDisposable.
     */
    private void observeProductBuyEvent() {
        // Type codes map to actions: 0 opens the service page, 1 and 4 show the pay tips with that
        // type, 2 starts buying, 3 shows the coupons; any other type does nothing.
        addDisposable(RxBus.getInstance().subscribe(ProductBuyEvent.class
                , new Consumer<ProductBuyEvent>() {
                    @Override
                    public void accept(ProductBuyEvent productBuyEvent) throws Exception {
                        // 事件不属于当前页面则忽略
                        if (isFirstProductDetail() != productBuyEvent.isEnabled()) {
                            return;
                        }
                        // 获取客服地址
                        if (productBuyEvent.getType() == 0) {
                            // The request code travels through the presenter and back to
                            // showServiceUrl, which opens the service page whatever code it
                            // receives.
                            requestServiceUrl(10086);
                        }
                        // 购买课程
                        else if (productBuyEvent.getType() == 2) {
                            buyProduct();
                        }
                        else if (productBuyEvent.getType() == 1) {
                            showPayTips(1);
                        }
                        else if (productBuyEvent.getType() == 4) {
                            showPayTips(4);
                        }
                        // 展示和领取优惠卷
                        else if (productBuyEvent.getType() == 3) {
                            showCouponDialog();
                        }
                    }
                }));
    }

    /**
     * Keeps this page's productDetail in step with other pages through ProductDetailBeanEvent;
     * type 0 replaces the bean and type 1 marks it bought, and other types are ignored here.
     */
    private void observeProductDetailEvent() {
        addDisposable(RxBus.getInstance().subscribe(ProductDetailBeanEvent.class
                , new Consumer<ProductDetailBeanEvent>() {
                    @Override
                    public void accept(ProductDetailBeanEvent bean) throws Exception {
                        if (bean.getType() == 0) {
                            // Type 0 is what syncFavoriteStatus posts when a second-level page
                            // closes, so the receiving page takes over that bean, including its
                            // favorite flag, and refreshes the like button.
                            productDetail = bean.getBean();
                            likeView.setSelected(productDetail.getIsFavorite() == 1);
                        } else if (bean.getType() == 1) {
                            productDetail.setIsBuy(1);
                            // Re-posted as type 2, the same type showPaid posts after a payment,
                            // so listeners of purchase state get the bought bean.
                            RxBus.getInstance().post(new ProductDetailBeanEvent(productDetail, 2));
                        }
                    }
                }));
    }

    @Override
    protected void initView() {
        // Views are looked up before setupContent runs so subclasses can use viewPager, likeView
        // and the rest, and the subscriptions start last.
        initTitle(title);
        shareImageView = findViewById(R.id.iv_share_view);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        // The like and share buttons use a login-checking click listener, so onClick only handles
        // them as the helper allows.
        likeView = findViewByIdAndCheckLoginClickListener(R.id.btn_like);
        View shareView = findViewByIdAndCheckLoginClickListener(R.id.btn_share);
        // 隐藏分享按钮
        if (AppUtils.isShareDisabled()) {
            shareView.setVisibility(View.GONE);
        }
        // The bean comes from the intent extras and may be null until showProductDetail delivers
        // one.
        if (productDetail != null) {
            likeView.setSelected(productDetail.getIsFavorite() == 1);
        }
        setupContent();
        observeProductDetailEvent();
        observeProductBuyEvent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 分享回调
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_like:
                // 喜好
                toggleFavorite();
                break;
            case R.id.btn_share:
                // 分享
                shareProduct();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate because initView uses title and productDetail, and
        // those must already be set when the base class calls it. The "ProductId" extra takes
        // precedence over the bean's id; if both are absent, productId stays null.
        productDetail = (ProductDetailBean) getIntent().getSerializableExtra("productDetailBean");
        productId = getIntent().getStringExtra("ProductId");
        if (productId == null) {
            if (productDetail != null) {
                productId = productDetail.getProductId();
            }
        }
        title = getIntent().getStringExtra("title");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Favorite state is pushed to the other page before teardown, while productDetail still
        // holds the final value.
        syncFavoriteStatus();
        // Removes pending timeout and ready messages so that handleMessage does not dismiss
        // dialogs or open the share dialog after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 获取分享图片
     */
    private void shareProduct() {
        // A null URL or a share image that is not ready means the image is requested again. Once
        // the image has loaded, later taps open the dialog without another request.
        if (null == shareImageUrl || !shareReady) {
            // Requests the share image URL; the result arrives in showShareImage, which starts the
            // image load.
            Map<String, Object> map = new HashMap<>();
            map.put("XueYuanId", AppUtils.getUserId());
            map.put("SubjectName", "");
            map.put("ProductId", productId);
            String json = new Gson().toJson(map);
            com.socks.library.KLog.d("json=======" + json);
            // The first argument is the same flag that several other requests here pass as true.
            mPresenter.loadShareImageUrl(true, json);
        } else {
            showShareDialog();
        }
    }

    private void requestServiceUrl(int requestCode) {
        // Asks for the value under key AppServiceUrl; showServiceUrl opens the returned URL in a
        // web page.
        Map<String, Object> map = new HashMap<>();
        map.put("Key", "AppServiceUrl");
        map.put("IsHtml", "0");
        mPresenter.loadServiceUrl(true, new Gson().toJson(map), requestCode);
    }

    /**
     * 喜好
     */
    private void toggleFavorite() {
        // The result comes back in onFavoriteToggled, which flips the button instead of reading a
        // server value.
        Map<String, Object> map = new HashMap<>();
        map.put("StudentId", AppUtils.getUserId());
        // productId is preferred; the bean's id is used only when productId is null, in which case
        // productDetail must be set.
        if (productId != null) {
            map.put("FavoriteObjId", productId);
        } else {
            map.put("FavoriteObjId", productDetail.getProductId());
        }
        // Favorite type 1 is sent for every request from this screen.
        map.put("FavoriteType", 1);
        com.socks.library.KLog.d("setCollectionStatus========" + new Gson().toJson(map).trim());
        mPresenter.toggleFavorite(false, new Gson().toJson(map));
    }

    /**
     * 同步收藏状态
     */
    private void syncFavoriteStatus() {
        // Nothing is posted when no bean was ever loaded.
        if (productDetail == null) {
            return;
        }
        // A first-level page posts a PracticeDataEvent keyed by the first-level class name with a
        // boolean favorite flag, while a second-level page posts its whole bean as a type 0
        // ProductDetailBeanEvent, which the other page's observeProductDetailEvent applies.
        if (isFirstProductDetail()) {
            RxBus.getInstance().post(new PracticeDataEvent(FirstProductDetailActivity.class.getName(), productDetail.getIsFavorite() == 1));
        } else {
            RxBus.getInstance().post(new ProductDetailBeanEvent(productDetail, 0));
        }
    }

    @Override
    public void showCouponReceived(int position) {
        // Called after receiveCoupon succeeds, with the row position that showCouponDialog sent.
        couponDialog.markReceived(position);
    }

    /**
     * 是否为第一级详情页
     */
    public abstract boolean isFirstProductDetail();

    @Override
    public void showShareImage(String imageUrl) {
        // An empty or null URL shows a toast instead of loading, yet it is still stored below, so
        // the next tap requests again because shareReady stays false.
        if (null != imageUrl && imageUrl.length() > 0) {
            loadShareImage(imageUrl);
        } else {
            showToast(R.string.share_no_image_tips);
        }
        this.shareImageUrl = imageUrl;
    }

    @Override
    public void onFavoriteToggled() {
        // The like state is flipped locally rather than read from a server value, and productDetail
        // stores 1 or 0 to match the button.
        likeView.setSelected(!likeView.isSelected());
        // The button is flipped even when no bean is loaded, so the stored flag is updated only
        // when there is one.
        if (productDetail != null) {
            productDetail.setIsFavorite(likeView.isSelected() ? 1 : 0);
        }
    }

    /**
     * 购买
     */
    private void buyProduct() {
        if (productDetail == null) {
            return;
        }
        // 已报名
        if (productDetail.getIsBuy() == 1) {
            // The course list comes back in showCourseList with buy set, which opens the
            // second-level page at the first course.
            Map<String, Object> map = new HashMap<>();
            // StudentId is only added for a logged-in user; ProductId is always sent.
            if (AppUtils.isLoggedIn()) {
                map.put("StudentId", AppUtils.getUserId());
            }
            map.put("ProductId", productDetail.getProductId());
            String json = new Gson().toJson(map);
            com.socks.library.KLog.d("getCourseList json=====" + json);
            mPresenter.loadCourseList(false, json);
            return;
        }
        // 商品免费
        if (productDetail.getPrice() == 0) {
            // 如果用户未登录
            if (!AppUtils.isLoggedIn()) {
                AppUtils.openLoginPage(mContext, false);
                return;
            }

            // 获取默认校区
            List<ProductDetailBean.ProductRegionsBean> productRegions = productDetail.getProductRegions();
            // With no regions nothing happens, because the free order needs a region id.
            if (productRegions == null || productRegions.size() <= 0) {
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("XueYuanId", AppUtils.getUserId());
            map.put("ProductId", productDetail.getProductId());
            // The first region is used by default; payment type 6 is also passed to payByOrder as
            // its third argument, and the result arrives in showPaid.
            map.put("PaymentType", 6);
            map.put("RegionId", productRegions.get(0).getRegionId());
            map.put("ClassId", productDetail.getClassId());
            String json = new Gson().toJson(map);
            mPresenter.payByOrder(true, json, 6);
            return;
        }

        // The dialog and its listener are built once; the listener reads the productDetail field
        // each time it runs, so it sees later bean updates.
        if (null == payDialog) {
            payDialog = new PayBottomDailog(mContext);
            payDialog.setListener(new PayBottomDailog.PayBottomListener() {
                @Override
                public void onRegionSelected(ProductDetailBean.ProductRegionsBean regionBean) {
                    if (productDetail == null) {
                        return;
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("ProductId", productDetail.getProductId());
                    map.put("RegionId", regionBean.getRegionId());
                    String json = new Gson().toJson(map);
                    com.socks.library.KLog.d("getClassCombobox========" + json);
                    // showClasses and showGift call payDialog directly; this works because this
                    // listener is the only place here that sends these requests, and it runs only
                    // after payDialog exists.
                    mPresenter.loadClasses(true, json);
                }

                @Override
                public void onGiftRequested(ProductDetailBean.ProductRegionsBean regionBean) {
                    if (productDetail == null) {
                        return;
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("ProductId", productDetail.getProductId());
                    map.put("RegionId", regionBean.getRegionId());
                    String json = new Gson().toJson(map);
                    com.socks.library.KLog.d("getGifProductList========" + json);
                    mPresenter.loadGift(true, json);
                }

                @Override
                public void onSettle(ProductDetailBean.ProductRegionsBean bean, ClassBean currentClass,
                                     List<GiftBean.GifProductListBean> gifts) {
                    // Builds the checkout data from the product and then overrides parts of it
                    // with the chosen region, class and gifts before opening the buy screen.
                    ProductSettlementBean settlementBean = new ProductSettlementBean();
                    settlementBean.setProductId(productDetail.getProductId());
                    settlementBean.setProductImgUrl(productDetail.getImgFullPath());
                    settlementBean.setProductImg(productDetail.getImgFullPath());
                    settlementBean.setProductName(productDetail.getProductName());
                    settlementBean.setProductPrice(productDetail.getPrice());
                    settlementBean.setProductExpireTime(productDetail.getValidPeriod());
                    if (null != bean) {
                        settlementBean.setCampusName(bean.getRegionName());
                        settlementBean.setRegionId(bean.getRegionId());
                        // A chosen region's price replaces the product price; for example, a
                        // product price of 199 with a region price of 159 makes the buy screen
                        // show 159.
                        settlementBean.setProductPrice(bean.getPrice());
                    }
                    if (null != currentClass) {
                        settlementBean.setClassName(currentClass.getItemName());
                        settlementBean.setClassId(currentClass.getId());
                    }
                    settlementBean.setGiftList(gifts);
                    // The class name of the page that started checkout is passed to
                    // ProductBuyActivity so that it knows which page sent it.
                    Class<?> fromClass;
                    if (isFirstProductDetail()) {
                        fromClass = FirstProductDetailActivity.class;
                    } else{
                        fromClass = SecondProductDetailActivity.class;
                    }
                    ProductBuyActivity.start(mContext, settlementBean, fromClass.getName());
                }
            });
        }
        // The dialog is refilled with the current regions only when it is not already showing.
        if (productDetail != null && !payDialog.isShowing()) {
            payDialog.showRegions(productDetail.getProductRegions());
        }

    }

    @Override
    public void showClasses(List<ClassBean> data) {
        // Delivers the classes for the region picked in onRegionSelected.
        payDialog.setClasses(data);
    }

    @Override
    public void showProductDetail(ProductDetailBean bean) {
        // A null bean is ignored, so earlier tabs and state stay as they were.
        if (bean == null) {
            return;
        }
        this.productDetail = bean;
        likeView.setSelected(productDetail.getIsFavorite() == 1);
        // isLecture 1 gives productType 2 and any other value gives 1; for example, isLecture 0
        // gives productType 1.
        productType = bean.getIsLecture() == 1 ? 2 : 1;
        // Each new bean rebuilds the fragments and the adapter.
        setupViewPager();
    }

    @Override
    public void showCourseList(boolean buy, List<MultiItemEntity> courseCatalogList,
                               List<ProductDetailCourseListBean> realCatalogList) {
        // Only a bought product with a non-empty list leads to the second-level page; otherwise
        // nothing happens.
        if (buy && realCatalogList != null && realCatalogList.size() != 0) {
            boolean hasTeacher = true;
            // 找到一个真实课程
            ProductDetailCoursesBean course = findFirstCourse(realCatalogList, hasTeacher);
            if (course == null) {
                hasTeacher = false;
                course = findFirstCourse(realCatalogList, hasTeacher);
            }
            if (course == null) {
                return;
            }
            // productType must already be set by showProductDetail, otherwise the value sent is 0.
            SecondProductDetailActivity.start(mContext, productType, productDetail,
                    productDetail.getProductName(), realCatalogList, course);
        }
    }

    /**
     * Walks products, then catalogs, then courses in list order, skipping null catalog and course
     * lists, and returns the first course it reaches, or null when every list is empty or null.
     */
    private ProductDetailCoursesBean findFirstCourse(List<ProductDetailCourseListBean> realCatalogList,
                                                     boolean hasTeacher) {
        for (ProductDetailCourseListBean courseListBean : realCatalogList) {
            List<ProductDetailCatalogsBean> catalogs = courseListBean.getCatalogs();
            if (catalogs != null) {
                for (ProductDetailCatalogsBean catalogsDTO : catalogs) {
                    List<ProductDetailCoursesBean> courses = catalogsDTO.getCourses();
                    if (courses != null) {
                        for (ProductDetailCoursesBean coursesDTO : courses) {
                            if (hasTeacher && coursesDTO.getCourseType() == 2) {
                                // 此处不做过滤，直接返回第一个课程
                            }
                            return coursesDTO;
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void showGift(GiftBean bean) {
        // Delivers gifts for the region from onGiftRequested into the pay dialog.
        payDialog.setGifts(bean);
    }

    @Override
    public void showServiceUrl(int requestCode, String url) {
        WebViewActivity.start(mContext, "客服", false, url);
    }

    @Override
    public void showPaid(boolean result) {
        // A false result leaves the bean unchanged and posts nothing.
        if (result) {
            // 支付完成同步
            productDetail.setIsBuy(1);
            productDetail.setIsOrderBuy(true);
            // Type 2 tells other listeners the product is now bought and ordered.
            RxBus.getInstance().post(new ProductDetailBeanEvent(productDetail, 2));
            // For a free product the course list is then loaded, so a successful free enrollment
            // goes straight to the second-level page through showCourseList.
            if (productDetail.getPrice() == 0) {
                Map<String, Object> map = new HashMap<>();
                if (AppUtils.isLoggedIn()) {
                    map.put("StudentId", AppUtils.getUserId());
                }
                map.put("ProductId", productDetail.getProductId());
                String json = new Gson().toJson(map);
                com.socks.library.KLog.d("getCourseList json=====" + json);
                mPresenter.loadCourseList(false, json);
            }
        }
    }

    public void showCouponDialog() {
        // Does nothing when there is no bean or it has no coupons.
        if (productDetail != null && productDetail.getProductCoupons() != null && productDetail.getProductCoupons().size() != 0) {
            if (null == couponDialog) {
                couponDialog = new CouponListDialog(mContext);
                couponDialog.setReceiveListener(new CouponListDialog.CouponReceiveListener() {
                    @Override
                    public void onCouponReceive(ProductDetailBean.ProductCouponsBean couponsBean, int position) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("CouponId", couponsBean.getCouponId());
                        map.put("XueYuanId", AppUtils.getUserId());
                        String json = new Gson().toJson(map);
                        com.socks.library.KLog.d("getClassCombobox========" + json);
                        // The row position is sent with the request. showCouponReceived marks that row
                        // in couponDialog as received, which requires the dialog to exist already.
                        mPresenter.receiveCoupon(true, json, position);
                    }
                });
                // Coupons are given to the dialog only when it is first built; later calls just
                // show it again.
                couponDialog.setCoupons(productDetail.getProductCoupons());
            }
            if (!couponDialog.isShowing()) {
                couponDialog.show();
            }
        }
    }

    public void showPayTips(int type) {
        if (tipsDialog == null) {
            tipsDialog = new TipsDialog(mContext).setTitleText(R.string.the_product_pay_cancel_tips)
                    .setConfirmButton(R.string.the_product_pay_sure_tips, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 前往购买
                    buyProduct();
                }
            });
        }
        // Type 1 uses the pay-tips string resource; any other type, which here means 4 from the
        // buy event, shows the inline text.
        if (type == 1) {
            tipsDialog.setContent(R.string.the_product_pay_tips);
        } else {
            tipsDialog.setContent("未报名该课程,请先报名!");
        }
        if (!tipsDialog.isShowing()) {
            tipsDialog.show();
        }
    }

    /**
     * 分享弹窗
     */
    private void showShareDialog() {
        // A new bitmap and UMImage are made on every call from the current share view, while the
        // dialog and its listener are built once; the listener captures the image from the first
        // call.
        final UMImage image = new UMImage(mContext, createShareBitmap());
        if (shareDialog == null) {
            shareDialog = new ShareDialog(mContext);
            shareDialog.setSelectListener(new ShareDialog.OnShareSelectListener() {
                @Override
                public void onPlatformSelected(ShareDialog.SharePlatform platform) {
                    // Each platform is shared only when its app is installed, checked by package
                    // name; otherwise a toast is shown.
                    if (platform == ShareDialog.SharePlatform.qq) {
                        boolean qq = StringUtils.isAppInstalled(mContext, "com.tencent.mobileqq");
                        if (qq) {
                            // Share outcomes go to shareListener, and onActivityResult forwards
                            // the activity result to the SDK so those callbacks can fire.
                            new ShareAction(BaseProductDetailActivity.this)
                                    .setPlatform(SHARE_MEDIA.QQ)
                                    .withMedia(image)
                                    .setCallback(shareListener)
                                    .share();
                        } else {
                            showToast("亲,您还没安装QQ呢!");
                        }
                    } else if (platform == ShareDialog.SharePlatform.wechat) {
                        //校验微信是否安装
                        boolean wx = StringUtils.isAppInstalled(mContext, "com.tencent.mm");
                        if (wx) {
                            new ShareAction(BaseProductDetailActivity.this)
                                    .setPlatform(SHARE_MEDIA.WEIXIN)
                                    .withMedia(image)
                                    .setCallback(shareListener)
                                    .share();
                        } else {
                            showToast("亲,您还没安装微信呢!");
                        }
                    }
                }
            });
        }
        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
    }

    /**
     * 创建与分享图片宽高一致的分享bitmap
     */
    public Bitmap createShareBitmap() {
        // RGB_565 has no alpha channel, so the background drawable or a white fill is drawn first
        // to give a defined backdrop.
        Bitmap bitmap = Bitmap.createBitmap(shareImageWidth, shareImageHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // Re-applies the view's current bounds before drawing it into the canvas.
        shareImageView.layout(shareImageView.getLeft(), shareImageView.getTop(),
                shareImageView.getRight(), shareImageView.getBottom());

        Drawable bgDrawable = shareImageView.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        shareImageView.draw(canvas);
        return bitmap;
    }

    /**
     * 分享回调
     */
    UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Share errors are only logged; start, success and cancel do nothing.
            com.socks.library.KLog.d(platform + "=================" + t.getMessage());

        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * Subclasses build their page content here; initView calls it after the views and before the
     * event subscriptions.
     */
    public abstract void setupContent();

    /**
     * 加载分享图片
     */
    private void loadShareImage(String url) {
        // Shows a loading message, starts the 12-second timeout, then lets Glide load the URL into
        // shareImageView.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
            loadingDialog.setMessage("正在生成分享图片...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // If neither Glide callback removes this message in time, the fail message fires and the
        // user sees the failure toast.
        handler.sendEmptyMessageDelayed(shareFailWhat, shareTimeoutMillis);//12秒超时

        Glide.with(mContext).load(url).priority(Priority.NORMAL).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On failure the pending timeout is cancelled and a fail message is sent
                        // at once, so only one failure toast appears.
                        if (handler.hasMessages(shareFailWhat)) {
                            handler.removeMessages(shareFailWhat);
                        }
                        handler.sendEmptyMessage(shareFailWhat);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        com.socks.library.KLog.d("onResourceReady====");
                        if (handler.hasMessages(shareFailWhat)) {
                            handler.removeMessages(shareFailWhat);
                        }
                        // Measuring is delayed 100 ms so the view has laid out the new image
                        // before its size is read.
                        shareImageView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                shareImageWidth = shareImageView.getWidth();
                                shareImageHeight = shareImageView.getHeight();
                                com.socks.library.KLog.d("onResourceReady====" + shareImageWidth);
                                com.socks.library.KLog.d("onResourceReady====" + shareImageHeight);
                                // handleMessage then sets shareReady and opens the share dialog on
                                // the main thread.
                                handler.sendEmptyMessage(shareReadyWhat);
                            }
                        }, 100);//延迟等待界面绘制完成
                        // Returning false lets Glide still set the loaded image into
                        // shareImageView.
                        return false;
                    }
                }).into(shareImageView);
    }

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Every message ends the loading state, whether it reports success or failure.
            loadingDialog.dismiss();
            switch (msg.what) {
                case shareReadyWhat:
                    shareReady = true;
                    showShareDialog();
                    break;
                case shareFailWhat:
                    showToast(R.string.share_fail);
                    break;
            }
        }
    };

    /**
     * 加载商品详情
     */
    public void loadYstProducts() {
        Map<String, Object> map = new HashMap<>();
        // StudentId is sent only for a logged-in user, with IsYst fixed at 1; the bean comes back
        // in showProductDetail.
        if (AppUtils.isLoggedIn()) {
            map.put("StudentId", AppUtils.getUserId());
        }
        map.put("ProductId", productId);
        map.put("IsYst", 1);
        String json = new Gson().toJson(map);
        com.socks.library.KLog.d("json=====" + json);
        mPresenter.loadProductDetail(true, json);
    }

    /**
     * fragment list
     *
     * @return list data
     */
    public List<BaseFragment> getFragments() {
        return fragments;
    }

    /**
     * 初始化ViewPager
     */
    protected void setupViewPager() {
        // Titles are read by the same index as fragments, so getTabTitles must return at least as
        // many entries as createFragments.
        fragments = createFragments();
        List<String> titles = getTabTitles();
        List<SessionEntity> entities = new ArrayList<>();
        for (int index = 0; index < fragments.size(); index++) {
            SessionEntity entity = new SessionEntity(fragments.get(index), titles.get(index));
            entities.add(entity);
        }

        adapter = new ViewPagerCountChangeAdapter(getSupportFragmentManager(), entities);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // The offscreen limit equals the page count, so every tab's fragment stays alive when
        // switching tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The tab strip is hidden when there is one page or none.
        if (entities.size() <= 1) {
            tabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 创建fragment list
     *
     * @return list data
     */
    public abstract List<BaseFragment> createFragments();

    /**
     * 列表 title
     *
     * @return list data
     */
    public abstract List<String> getTabTitles();

    @Override
    public Context getContext() {
        // The activity itself is the context the contract's view exposes to the presenter.
        return this;
    }
}
