/*
 * Shows a product's schedule HTML in a WebView, with the data supplied by RxBus
 * ProductDetailBeanEvent messages of type 2. Either order works: an event stores the bean and
 * draws it if the view already exists, and initView draws a bean that arrived earlier.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.mvp.product.event.ProductDetailBeanEvent;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.utils.WebViewHelper;
import com.nkdxt.education.R;

import io.reactivex.functions.Consumer;

public class LectureScheduleFragment extends BaseFragment {
    private ProductDetailBean productDetail;
    private WebView webView;

    private void updateScheduleView() {
        // Guards both arrival orders: no bean yet, or an event that arrives before initView has
        // bound the WebView.
        if (productDetail == null || webView == null) {
            return;
        }
        WebViewHelper.loadHtml(webView, productDetail.getScheduleHtml());
    }

    @Override
    public void initView() {
        // The buy button is registered with a login check.
        findViewByIdAndCheckLoginClickListener(R.id.btn_buy);
        webView = findViewById(R.id.webView);
        updateScheduleView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addDisposable(RxBus.getInstance().subscribe(ProductDetailBeanEvent.class, new Consumer<ProductDetailBeanEvent>() {
            @Override
            public void accept(ProductDetailBeanEvent productDetailBeanEvent) throws Exception {
                if (productDetailBeanEvent.getType() == 2) {
                    // Each type 2 event replaces the stored bean and reloads the HTML.
                    productDetail = productDetailBeanEvent.getBean();
                    updateScheduleView();
                }
            }
        }));
    }

    @Override
    public boolean isSpecial() {
        return true;
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_product_lecture_schedule_layout;
    }

    /**
     * No arguments are set; the schedule comes only from the bus.
     */
    public static LectureScheduleFragment newInstance() {
        LectureScheduleFragment fragment = new LectureScheduleFragment();
        return fragment;
    }
}
