/*
 * Shows a product's HTML content and price, and drives a bottom pay dialog where the user picks a
 * region, a class and gifts before going to checkout. showProductDetail must supply the product
 * first: the buy click and both dialog callbacks that query the presenter return early while
 * productDetail is null. Picking a region or asking for gifts sends a JSON request with the
 * product and region ids through the presenter. The class and gift lists come back through
 * showClasses and showGift into the same dialog. Settling copies the product and the chosen
 * region, class and gifts into a settlement object, which is passed to the purchase activity under
 * the "data" extra.
 */
package com.pelralia.educationproject.mvp.course.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.socks.library.KLog;

import com.pelralia.educationproject.base.BaseMvpFragment;
import com.pelralia.educationproject.bean.ClassBean;
import com.pelralia.educationproject.bean.GiftBean;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.bean.ProductSettlementBean;
import com.pelralia.educationproject.contract.GiftContractAlias;
import com.pelralia.educationproject.core.course.presenter.CourseDetailPresenter;
import com.pelralia.educationproject.mvp.course.activity.ProductBuyActivity;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.MyWebView;
import com.pelralia.educationproject.widget.PayBottomDailog;
import com.nkdxt.education.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseContentDetailFragment extends BaseMvpFragment<CourseDetailPresenter> implements GiftContractAlias.GiftViewAlias {
    private MyWebView webView;
    /**
     * Created once in initView and reused for every buy click; the class and gift lists returned
     * by the presenter are fed into this same instance.
     */
    private PayBottomDailog payDialog;
    private TextView priceView;
    /**
     * Null until showProductDetail gets a non-null bean. The buy click and the region and gift
     * callbacks check it before reading product fields.
     */
    private ProductDetailBean productDetail;

    @Override
    protected CourseDetailPresenter createPresenter() {
        return new CourseDetailPresenter(this);
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_course_content_detail_layout;
    }

    @Override
    public void initView() {
        webView=findViewById(R.id.myWebView);
        priceView=findViewById(R.id.tv_price);
        // onClick below handles these two ids.
        findViewByIdAndCheckLoginClickListener(R.id.btn_buy);
        findViewByIdAndCheckLoginClickListener(R.id.btn_help);
        payDialog = new PayBottomDailog(mContext);
        // Must run after the dialog exists and before any showRegions call, so the dialog's
        // selections always have a listener to report to.
        setupPayDialog();
    }

    private void setupPayDialog() {
        payDialog.setListener(new PayBottomDailog.PayBottomListener() {

            @Override
            public void onSettle(ProductDetailBean.ProductRegionsBean productRegion, ClassBean clazz, List<GiftBean.GifProductListBean> gifProductList) {

                // Builds the checkout payload from the current product. The image path goes into
                // both the image URL field and the image field.
                ProductSettlementBean settlement=new ProductSettlementBean();
                settlement.setProductId(productDetail.getProductId());
                settlement.setProductImgUrl(productDetail.getImgFullPath());
                settlement.setProductImg(productDetail.getImgFullPath());
                settlement.setProductName(productDetail.getProductName());
                settlement.setProductPrice(productDetail.getPrice());
                settlement.setProductExpireTime(productDetail.getValidPeriod());
                // Region and class are optional at this point. When either is null, its name and
                // id fields stay unset in the settlement.
                if (productRegion != null) {
                    settlement.setCampusName(productRegion.getRegionName());
                    settlement.setRegionId(productRegion.getRegionId());
                }
                if (clazz != null) {
                    settlement.setClassName(clazz.getItemName());
                    settlement.setClassId(clazz.getId());
                }
                settlement.setGiftList(gifProductList);
                // The settlement travels as an Intent extra, so the purchase screen must read it
                // back under the same "data" key.
                Intent intent=new Intent(mContext,ProductBuyActivity.class);
                intent.putExtra("data", settlement);
                startActivity(intent);
            }

            @Override
            public void onRegionSelected(final ProductDetailBean.ProductRegionsBean productRegion) {
                if(productDetail==null) {
                    return;
                }

                Map paramsMap = new HashMap<>();
                paramsMap.put("ProductId", productDetail.getProductId());
                // Requires a non-null region. Unlike onSettle, there is no null guard for it here.
                paramsMap.put("RegionId", productRegion.getRegionId());
                // The presenter takes the request as a JSON string, e.g. an object with the keys
                // ProductId and RegionId.
                String paramsStr = new Gson().toJson(paramsMap);
                KLog.d("getClassCombobox========" + paramsStr);
                // showClasses is the view callback that passes class lists on to the dialog.
                mPresenter.getClassCombobox(true, paramsStr);
            }

            @Override
            public void onGiftRequested(final ProductDetailBean.ProductRegionsBean productRegion) {
                if(productDetail==null) {
                    return;
                }
                Map paramsMap = new HashMap<>();
                paramsMap.put("ProductId", productDetail.getProductId());
                paramsMap.put("RegionId", productRegion.getRegionId());
                String paramsStr = new Gson().toJson(paramsMap);
                KLog.d("getGifProductList========" + paramsStr);
                // showGift is the view callback that hands a gift result to the dialog.
                mPresenter.getGifProductList(true, paramsStr);
            }
        });
    }

    private ProductSettlementBean createSettlement(ProductDetailBean.ProductRegionsBean region, ClassBean clazz, List<GiftBean.GifProductListBean> gifProducts) {
        ProductSettlementBean settlement=new ProductSettlementBean();
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_buy:
            {
                if(productDetail==null) {
                    return;
                }
                // Skips the call while the dialog is already open, so repeated taps neither stack
                // dialogs nor reset its region list.
                if (!payDialog.isShowing()) {
                    payDialog.showRegions(productDetail.getProductRegions());
                }
            }
                break;
            case R.id.btn_help:
                break;
        }
    }

    @Override
    public void showClasses(List<ClassBean> classes) {
        // Forwards the class list unchanged, so the dialog can offer classes for the region picked
        // in onRegionSelected.
        payDialog.setClasses(classes);
    }

    @Override
    public void showGift(GiftBean giftBean) {
        // Forwards the gift result unchanged to the dialog.
        payDialog.setGifts(giftBean);
    }

    public void showProductDetail(ProductDetailBean bean){
        // A null bean is ignored, and any previously shown product stays in place.
        if(bean==null){
            return;
        }
        this.productDetail=bean;
        // The bottom buy bar is hidden when the bean's isIsOrderBuy flag is true, and shown
        // otherwise.
        findViewById(R.id.ll_bottom_content).setVisibility(bean.isIsOrderBuy()?View.GONE:View.VISIBLE);
        priceView.setText(StringUtils.formatPrice(bean.getPrice()));
        // Renders the product's HTML body in the custom web view.
        webView.loadHtmlContent(bean.getContentHtml());
    }

    @Override
    public void lazyInit() {

    }
}
