/*
 * Binds one coupon card per CouponBean, and couponType sets the card state. Type 1 selects the
 * card, shows the use button and hides the corner indicator. Other types hide the button and label
 * the indicator used (2) or expired (any other value). Each card can expand its usage-rule text,
 * and the open state lives on the bean so that rebinding a recycled holder restores it.
 */
package com.pelralia.educationproject.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.CouponBean;
import com.pelralia.educationproject.mvp.base.BaseRefreshAdapter;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.CouponCardView;
import com.pelralia.educationproject.widget.CouponIndicatorView;
import com.nkdxt.education.R;

/**
 * 功能描述：我的-优惠券列表适配器
 */
public class MineCouponListAdapter extends BaseRefreshAdapter<CouponBean> {
    private int couponType;

    public MineCouponListAdapter(int couponType) {
        super(R.layout.item_my_coupon_card_view_layout);
        this.couponType = couponType;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CouponBean item) {
        helper.getView(R.id.ll_coupon_card_view).setSelected(couponType == 1);
        helper.setText(R.id.tv_price, "" + StringUtils.nullToEmpty(item.getCouponPrice()));
        helper.setText(R.id.tv_title, StringUtils.nullToEmpty(item.getCouponName()));//优惠券
        helper.setText(R.id.tv_coupon_name, StringUtils.nullToEmpty(item.getProductName()));
        helper.getView(R.id.tv_use).setVisibility(couponType == 1 ? View.VISIBLE : View.GONE);
        // Dashes become dots and each time is cut to its first ten characters, so a value like
        // yyyy-MM-dd HH:mm:ss shows as yyyy.MM.dd. Shorter values are kept whole.
        String startTime = StringUtils.nullToEmpty(item.getStartTime()).replace("-", ".");

        String endTime = StringUtils.nullToEmpty(item.getExpireTime()).replace("-", ".");
        helper.setText(R.id.tv_date, (startTime.length() >= 10 ? startTime.substring(0, 10) : startTime) + "-" + (endTime.length() >= 10 ? endTime.substring(0, 10) : endTime));

        //手动动态修改边距
        View viewDate = helper.getView(R.id.tv_date);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewDate.getLayoutParams();
        // The visibility read here was set just above; when the use button is hidden, the date
        // gets a 35dp right margin.
        layoutParams.rightMargin = helper.getView(R.id.tv_use).getVisibility() == View.VISIBLE ? 0 : StringUtils.dp2px(mContext, 35);//如果不显示 第二个
        viewDate.setLayoutParams(layoutParams);

        //顶部的类型
        CouponIndicatorView couponIndicatorView = helper.getView(R.id.coupon_indicatorview);
        couponIndicatorView.setDrawText(couponType == 2 ? "已使用" : "已过期");

        //使用规则
        helper.getView(R.id.iv_arrow_coupon).setSelected(item.isMoreShow());
        // The arrow appears only when there is rule text to open.
        helper.getView(R.id.iv_arrow_coupon).setVisibility(!TextUtils.isEmpty(item.getDescription()) ? View.VISIBLE : View.GONE);
        helper.setText(R.id.tv_description, StringUtils.nullToEmpty(item.getDescription()));
        helper.getView(R.id.tv_description).setVisibility(item.isMoreShow() ? View.VISIBLE : View.GONE);
        ((CouponCardView) helper.getView(R.id.couponCardView)).setShowMore(item.isMoreShow());

        helper.addOnClickListener(R.id.tv_use);
        couponIndicatorView.setVisibility(couponType == 1 ? View.GONE : View.VISIBLE);
        helper.getView(R.id.btn_use_rule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no description the tap does nothing. Otherwise the flag is flipped on the
                // bean, and the three views are updated in place without a rebind.
                if (TextUtils.isEmpty(item.getDescription())) {
                    return;
                }
                item.setMoreShow(!item.isMoreShow());
                helper.getView(R.id.tv_description).setVisibility(item.isMoreShow() ? View.VISIBLE : View.GONE);
                ((CouponCardView) helper.getView(R.id.couponCardView)).setShowMore(item.isMoreShow());
                helper.getView(R.id.iv_arrow_coupon).setSelected(item.isMoreShow());
            }
        });
    }


}
