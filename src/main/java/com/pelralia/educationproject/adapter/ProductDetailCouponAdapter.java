/*
 * Binds each of a product's coupons to a card in a horizontal list with its price, name and claim
 * state.
 */
package com.pelralia.educationproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.nkdxt.education.R;

/**
 * 商品详情-优惠券(横向列表)
 */
public class ProductDetailCouponAdapter extends BaseQuickAdapter<ProductDetailBean.ProductCouponsBean, BaseViewHolder> {

    public ProductDetailCouponAdapter() {
        super(R.layout.item_product_detail_coupon_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailBean.ProductCouponsBean item) {
        // The yuan sign is put before the price formatted by StringUtils.
        helper.setText(R.id.tv_price, "¥" + StringUtils.formatPrice(item.getCouponPrice()));
        helper.setText(R.id.tv_title, StringUtils.nullToEmpty(item.getCouponName()));
        // Only a value of 1 counts as claimed; any other value shows the claim action.
        helper.setText(R.id.tv_status, item.getIsGeted() == 1 ? "已领取" : "领取");
    }
}
