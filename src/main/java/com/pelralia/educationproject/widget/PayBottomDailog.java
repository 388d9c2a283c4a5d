/*
 * Bottom sheet for buying a product: the region wheel drives the flow, and each region change
 * clears the class and gift rows and asks the listener for that region's data. The region change
 * can come from scrolling the wheel or from showRegions. The caller hands the results back through
 * setClasses and setGifts. The listener must be set before showRegions, or the first region's
 * requests are never sent. The settle button reads the current wheel positions and gift picks,
 * closes the dialog and reports them through onSettle.
 */
package com.pelralia.educationproject.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pelralia.educationproject.bean.ClassBean;
import com.pelralia.educationproject.bean.GiftBean;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.nkdxt.education.R;

import java.util.ArrayList;
import java.util.List;

/**
 * description:  底部购买弹窗:先选校区,校区选定后由调用方加载班级和赠品并交回弹窗,最后去结算
 */
public class PayBottomDailog extends Dialog {

    private final WheelView regionWheel;
    private final WheelView classWheel;
    private final CustomFlexboxLayout giftLayout;
    /**
     * Backs the region wheel; selectRegion and settle index into it with wheel positions, so it
     * must stay in step with what regionWheel shows.
     */
    private List<ProductDetailBean.ProductRegionsBean> regions = new ArrayList<>();
    /**
     * Replaced by each setClasses call; when empty, the class row is hidden and settle reports a
     * null class.
     */
    private List<ClassBean> classes = new ArrayList<>();
    private PayBottomListener listener;

    public PayBottomDailog(Context context) {
        super(context, R.style.NewDialogStyle);
        setContentView(R.layout.dialog_pay_bottom_layout);
        // Full-width sheet pinned to the bottom of the screen with a slide-in animation; this is
        // skipped when the dialog has no window.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            window.setWindowAnimations(R.style.DialogDownInStyle);
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
        regionWheel = findViewById(R.id.wv_region);
        classWheel = findViewById(R.id.wv_class);
        giftLayout = findViewById(R.id.cfl_gift);
        // Each settled wheel position starts a fresh load for that region; the scroll callbacks
        // are left empty.
        regionWheel.setOnWheelChangedListener(new WheelView.OnWheelChangedListener() {
            @Override
            public void onItemSelected(int index) {
                selectRegion(index);
            }

            @Override
            public void onScrollStarted(int index) {
            }

            @Override
            public void onScrollChanged(int index, int offset) {
            }

            @Override
            public void onScrollStopped(int index) {
            }
        });
        findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_settle).setOnClickListener(v -> settle());
    }

    public void setListener(PayBottomListener listener) {
        this.listener = listener;
    }

    /**
     * Opens the dialog with the first region chosen, and asks the listener for that region's
     * classes and gifts. Classes and gifts from an earlier opening are cleared.
     */
    public void showRegions(List<ProductDetailBean.ProductRegionsBean> list) {
        // null becomes an empty list, so the size checks here and in settle never see null.
        regions = list == null ? new ArrayList<>() : list;
        regionWheel.setData(regions);
        // Results from an earlier opening are cleared before the new regions are used.
        setClasses(null);
        setGifts(null);
        // With no regions nothing is requested, and settle later reports a null region.
        if (regions.size() > 0) {
            selectRegion(0);
        }
        show();
    }

    /**
     * 班级列表,第一个默认选中;没有班级时隐藏班级一栏
     */
    public void setClasses(List<ClassBean> list) {
        classes = list == null ? new ArrayList<>() : list;
        classWheel.setData(classes);
        // Wheel and title hide together; for example, an empty list sets both to GONE.
        int visibility = classes.size() > 0 ? View.VISIBLE : View.GONE;
        classWheel.setVisibility(visibility);
        findViewById(R.id.tv_class_title).setVisibility(visibility);
    }

    /**
     * 赠品可以多选;没有赠品时隐藏赠品一栏
     */
    public void setGifts(GiftBean bean) {
        // A null bean and a bean without a gift list both become an empty list.
        List<GiftBean.GifProductListBean> gifts = bean == null || bean.getGifProductList() == null
                ? new ArrayList<>() : bean.getGifProductList();
        giftLayout.setData(gifts);
        int visibility = gifts.size() > 0 ? View.VISIBLE : View.GONE;
        giftLayout.setVisibility(visibility);
        findViewById(R.id.tv_gift_title).setVisibility(visibility);
    }

    private void selectRegion(int index) {
        // The rows are emptied before the requests go out, so until the caller answers, settle
        // sees no class and no gifts for the new region.
        setClasses(null);
        setGifts(null);
        if (listener != null) {
            // Two separate callbacks with the same region; their answers land in different rows
            // through setClasses and setGifts.
            listener.onRegionSelected(regions.get(index));
            listener.onGiftRequested(regions.get(index));
        }
    }

    /**
     * Region and class are null when the product has none; the gift list holds the chosen gifts.
     */
    private void settle() {
        // Wheel positions are read at press time; the size guards keep an empty list from being
        // indexed.
        ProductDetailBean.ProductRegionsBean region = regions.size() > 0 ? regions.get(regionWheel.getSelectedIndex()) : null;
        ClassBean clazz = classes.size() > 0 ? classes.get(classWheel.getSelectedIndex()) : null;
        List<GiftBean.GifProductListBean> gifts = giftLayout.getSelectDataList();
        // The dialog is closed before the listener runs.
        dismiss();
        if (listener != null) {
            listener.onSettle(region, clazz, gifts);
        }
    }

    /**
     * The two load callbacks are answered by calling setClasses and setGifts on this dialog;
     * onSettle receives the final picks.
     */
    public interface PayBottomListener {
        /**
         * 选定校区后加载该校区的班级,结果交给setClasses
         */
        void onRegionSelected(ProductDetailBean.ProductRegionsBean region);

        /**
         * 选定校区后加载该校区的赠品,结果交给setGifts
         */
        void onGiftRequested(ProductDetailBean.ProductRegionsBean region);

        /**
         * Called once per settle press, after the dialog has closed; gifts is whatever the gift
         * layout reports as selected.
         */
        void onSettle(ProductDetailBean.ProductRegionsBean region, ClassBean clazz, List<GiftBean.GifProductListBean> gifts);
    }
}
