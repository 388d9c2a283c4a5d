/*
 * Shows a dialog pinned to the bottom of the screen that lists a product's coupons. setCoupons
 * loads the list into an adapter that binds each coupon to a card row. Tapping a row's action
 * button dismisses the dialog for a coupon already received, or otherwise asks the
 * CouponReceiveListener to receive it. The caller then reports success through markReceived so the
 * row redraws as received. Each row can also expand its description through its rule button, which
 * toggles a flag kept on the coupon bean.
 */
package com.pelralia.educationproject.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.nkdxt.education.R;

import java.util.List;

public class CouponListDialog extends Dialog {


    private Context context;
    private RecyclerView recyclerView;
    private CouponAdapter adapter;
    private CouponReceiveListener receiveListener;

    public CouponListDialog(@NonNull Context context) {
        super(context, R.style.NewDialogStyle);
        initView(context);
    }

    private void initView(@NonNull Context context) {
        this.context = context;
        setContentView(R.layout.dialog_coupon_list_layout);
        Window window = this.getWindow();
        // The window fills the screen width, sits at the bottom and uses the dialog style's
        // animation.
        if (null != window) {
            WindowManager.LayoutParams param = window.getAttributes();
            window.setWindowAnimations(R.style.DialogDownInStyle);
            param.width = WindowManager.LayoutParams.MATCH_PARENT;
            param.gravity = Gravity.BOTTOM;
            window.setAttributes(param);
        }
        View view = findViewById(R.id.ll_coupon_view_content);
        RoundBackgroundHelper.setRoundBackground(this.context, view, com.telvatia.videosdk.R.color.white, 10, 0, 10, 0);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        adapter = new CouponAdapter();
        recyclerView.setAdapter(adapter);
        // Fires for views registered with addOnClickListener in convert, which here is only
        // tv_use.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used directly as an index into the adapter's data list.
                ProductDetailBean.ProductCouponsBean bean = CouponListDialog.this.adapter.getData().get(position);
                // With no listener set, taps on the button do nothing, not even dismiss the
                // dialog.
                if (receiveListener != null) {
                    if (bean.getIsGeted() == 1) {
                        dismiss();
                    } else {
                        receiveListener.onCouponReceive(bean, position);
                    }
                }
            }
        });
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setCoupons(List<ProductDetailBean.ProductCouponsBean> list) {
        // A null list is ignored and the current rows stay.
        if (list == null) {
            return;
        }
        if (list.size() > 0) {
            // Existing headers are removed first so repeated calls do not stack titles.
            adapter.removeAllHeaderView();
            TextView headerView = new TextView(context);
            LinearLayout.LayoutParams layoutParams = new
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , StringUtils.dp2px(context, 40));
            layoutParams.leftMargin = StringUtils.dp2px(context, 13);
            headerView.setLayoutParams(layoutParams);
            headerView.setText("可领取的优惠券");
            adapter.addHeaderView(headerView);
        }
        adapter.setNewData(list);
    }
    /**
     * Sets the received flag on the bean at that data index and refreshes every row, so the button
     * becomes "去使用" and a later tap dismisses the dialog. position must be a valid index into the
     * current data.
     */
    public void markReceived(int position) {
        ProductDetailBean.ProductCouponsBean bean = adapter.getData().get(position);
        bean.setIsGeted(1);
        adapter.notifyDataSetChanged();
    }

    public void setReceiveListener(CouponReceiveListener l) {
        this.receiveListener = l;
    }

    private static class CouponAdapter extends BaseQuickAdapter<ProductDetailBean.ProductCouponsBean, BaseViewHolder> {

        private CouponAdapter() {
            super(R.layout.item_coupon_list_dialog_layout);
        }

        /**
         * Every row uses the selected card colors. The "已领取" stamp, the button style and text
         * depend on getIsGeted.
         */
        @Override
        protected void convert(final BaseViewHolder helper, final ProductDetailBean.ProductCouponsBean bean) {
            helper.getView(R.id.ll_coupon_card_view).setSelected(true);
            helper.setText(R.id.tv_price, "" + StringUtils.nullToEmpty(bean.getCouponPrice()));
            helper.setText(R.id.tv_title, StringUtils.nullToEmpty((Object) bean.getCouponName()));
            helper.setText(R.id.tv_coupon_name, StringUtils.nullToEmpty((Object) bean.getCouponName()));
            // The button is always made visible, so the date margin computed below is always 0.
            helper.getView(R.id.tv_use).setVisibility(View.VISIBLE);
            String startTime = StringUtils.nullToEmpty(bean.getStartTime()).replace("-", ".");
            String endTime = StringUtils.nullToEmpty(bean.getExpireTime()).replace("-", ".");
            // Dashes become dots and each value keeps its first 10 characters, dropping any time
            // part. A value shaped like yyyy-MM-dd HH:mm:ss shows as yyyy.MM.dd, and the two
            // values are joined with "-"; missing values become empty strings.
            helper.setText(R.id.tv_date, (startTime.length() >= 10 ? startTime.substring(0, 10) : startTime) + "-" + (endTime.length() >= 10 ? endTime.substring(0, 10) : endTime));
            View dateView = helper.getView(R.id.tv_date);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dateView.getLayoutParams();
            params.rightMargin = (helper.getView(R.id.tv_use).getVisibility() == View.VISIBLE ? 0 : StringUtils.dp2px(mContext, 35));
            dateView.setLayoutParams(params);
            CouponIndicatorView indicatorView = helper.getView(R.id.coupon_indicatorview);
            // The stamp text is replaced with "已领取" on every bind, and the stamp shows only for
            // received coupons.
            indicatorView.setDrawText("已领取");
            indicatorView.setVisibility(bean.getIsGeted() == 1 ? View.VISIBLE : View.GONE);

            TextView useView = helper.getView(R.id.tv_use);
            // A received coupon gets the filled button with white "去使用"; any other coupon gets a
            // white button with black "领取".
            if (bean.getIsGeted() == 1) {
                RoundBackgroundHelper.setRoundBackground(mContext, useView, 14, R.color.my_coupon_use_background_color, R.color.my_coupon_other_background_color, 1);
                useView.setTextColor(mContext.getResources().getColor(com.telvatia.videosdk.R.color.white));
                useView.setText("去使用");
            } else {
                RoundBackgroundHelper.setRoundBackground(mContext, useView, 14, com.telvatia.videosdk.R.color.white);
                useView.setTextColor(mContext.getResources().getColor(com.telvatia.videosdk.R.color.black));
                useView.setText("领取");
            }
            // Expansion state is read from the bean, so a recycled row shows its own coupon's
            // state.
            helper.getView(R.id.iv_arrow_coupon).setSelected(bean.isMoreShow());
            ((CouponCardView) helper.getView(R.id.couponCardView)).setShowMore(bean.isMoreShow());
            helper.getView(R.id.iv_arrow_coupon).setVisibility(!TextUtils.isEmpty(bean.getDescription()) ? View.VISIBLE : View.GONE);
            helper.setText(R.id.tv_description, StringUtils.nullToEmpty((Object) bean.getDescription()));
            helper.getView(R.id.tv_description).setVisibility(bean.isMoreShow() ? View.VISIBLE : View.GONE);
            // Registers the button for the dialog's child click listener.
            helper.addOnClickListener(R.id.tv_use);
            // A new listener is set on every bind and captures this row's bean and holder. It
            // updates the views directly without notifying the adapter, and does nothing when the
            // coupon has no description.
            helper.getView(R.id.btn_use_rule).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(bean.getDescription())) {
                        return;
                    }
                    bean.setMoreShow(!bean.isMoreShow());
                    helper.getView(R.id.tv_description).setVisibility(bean.isMoreShow() ? View.VISIBLE : View.GONE);
                    ((CouponCardView) helper.getView(R.id.couponCardView)).setShowMore(bean.isMoreShow());
                    helper.getView(R.id.iv_arrow_coupon).setSelected(bean.isMoreShow());
                }
            });
        }
    }

    /**
     * Called with the coupon and its data position when the user asks to receive a coupon that is
     * not yet received.
     */
    public interface CouponReceiveListener {
        void onCouponReceive(ProductDetailBean.ProductCouponsBean bean, int position);
    }
}
