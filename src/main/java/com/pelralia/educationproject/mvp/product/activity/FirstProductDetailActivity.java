/*
 * Drives the top-level product detail screen. It is started with a product id and title and builds
 * four tab fragments and matching tab titles, both chosen by the same productType == 1 test. It
 * sizes the header image to the screen width and calls loadYstProducts once the base view setup is
 * done. When ProductPresenter delivers a ProductDetailBean, it sets the title, loads the header
 * image and posts a ProductDetailBeanEvent on RxBus so other listeners can refresh.
 * isFirstProductDetail always returns true, and that value is passed into the detail and comment
 * fragments.
 */
package com.pelralia.educationproject.mvp.product.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.socks.library.KLog;

import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.contract2.ProductContract;
import com.pelralia.educationproject.presenter.ProductPresenter;
import com.pelralia.educationproject.mvp.product.event.ProductDetailBeanEvent;
import com.pelralia.educationproject.mvp.product.fragment.CourseDetailFragment;
import com.pelralia.educationproject.mvp.product.fragment.LectureScheduleFragment;
import com.pelralia.educationproject.mvp.product.fragment.ProductCommentFragment;
import com.pelralia.educationproject.mvp.product.fragment.ProductCourseListFragment;
import com.pelralia.educationproject.mvp.product.fragment.ProductPractiseFragment;
import com.pelralia.educationproject.mvp.product.fragment.RelatedLectureListFragment;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.widget.ImageLoader;
import com.nkdxt.education.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FirstProductDetailActivity extends BaseProductDetailActivity<ProductPresenter> implements ProductContract.View2 {
    private ImageView iconView;

    /**
     * Puts the same two extras, ProductId and title, as the three-argument start overload below;
     * the productType argument is not written into the intent.
     */
    public static void start(Context activity, int productType, String productId, String title) {
        Intent intent = new Intent(activity, FirstProductDetailActivity.class);
        intent.putExtra("ProductId", productId);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    public List<BaseFragment> createFragments() {
        List<BaseFragment> fragments = new ArrayList<>();
        // productType 1 gives detail, course list, comment and practise fragments; any other value
        // swaps the last two for the lecture schedule and related-lecture fragments, so the list
        // always has four entries.
        if (productType == 1) {
            fragments.add(CourseDetailFragment.newInstance(isFirstProductDetail()));
            fragments.add(ProductCourseListFragment.newInstance(productType, productDetail));
            fragments.add(ProductCommentFragment.newInstance(isFirstProductDetail(), null));
            // productDetail must already be set when productType is 1, because its product id is
            // read here.
            fragments.add(ProductPractiseFragment.newInstance(productDetail.getProductId()));
        } else {
            fragments.add(CourseDetailFragment.newInstance(isFirstProductDetail()));
            fragments.add(ProductCourseListFragment.newInstance(productType, productDetail));
            fragments.add(LectureScheduleFragment.newInstance());
            fragments.add(RelatedLectureListFragment.newInstance());
        }
        return fragments;
    }

    @Override
    public void setupContent() {
        iconView = findViewById(R.id.iv_icon);
        ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
        layoutParams.width = StringUtils.getScreenWidth(mContext);
        // Height is the width divided by 1.7772512 and truncated to an int, e.g. a 1080 px wide
        // screen gives 1080 / 1.7772512 ≈ 607.7, so 607 px.
        layoutParams.height = (int) (layoutParams.width / 1.7772512f);
        iconView.setLayoutParams(layoutParams);
    }

    @Override
    public List<String> getTabTitles() {
        // Picks the title array with the same productType == 1 test as createFragments, so the
        // titles change together with the fragment set.
        String[] arrays = getResources().getStringArray(
                productType == 1 ? R.array.firstCourseDetailArrays : R.array.firstLectureDetailArrays);
        return Arrays.asList(arrays);
    }

    @Override
    protected void initView() {
        super.initView();
        // Runs after super.initView so the base setup is complete before the load starts.
        loadYstProducts();
    }

    @Override
    protected void onResume() {
        super.onResume();
        KLog.d("xxxxxxxxxx=============onResume================");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_first_product_detail_layout;
    }

    @Override
    protected ProductPresenter createPresenter() {
        return new ProductPresenter(this);
    }

    /**
     * @param context
     * @param productId 产品id
     * @param title     产品名称
     */
    public static void start(Context context, String productId, String title) {
        Intent intent = new Intent(context, FirstProductDetailActivity.class);
        intent.putExtra("ProductId", productId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void showProductDetail(ProductDetailBean productDetailBean) {
        // The base implementation runs first; the lines after it read both the parameter and the
        // inherited productDetail.
        super.showProductDetail(productDetailBean);
        initTitle(productDetailBean.getProductName());
        // A lecture (getIsLecture() == 1) shows its banner URL; anything else shows the regular
        // image path.
        ImageLoader.loadImage(mContext, iconView, productDetail.getIsLecture() == 1 ? productDetail.getBannerUrlPath() : productDetail.getImgFullPath());
        KLog.d("getBannerUrlPath  ======  " + productDetailBean.getBannerUrlPath());
        // Posted last, so listeners receive the event only after the title and image have been
        // set.
        observeProductBuyEvent();
    }

    /**
     * 是否是第一级产品详情页面
     *
     * @return true
     */
    @Override
    public boolean isFirstProductDetail() {
        return true;
    }

    private void observeProductBuyEvent() {
        // Posts rather than subscribes: it sends productDetail with the update-UI-status type to
        // every RxBus listener.
        RxBus.getInstance().post(new ProductDetailBeanEvent(productDetail, ProductDetailBeanEvent.Type.EVENT_TYPE_PRODUCT_UPDATE_UI_STATUS));
    }
}
