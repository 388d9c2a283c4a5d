/*
 * Defines the payment view and callback. The view shows the order id, pay result, balance,
 * settlement with a payable amount, coupons and errors, and it also hands out the WeChat IWXAPI
 * and Alipay PayTask handles, so whoever drives payment obtains them through the view. The
 * callback reports results for paying, order creation, coupons, refunds and post-payment details.
 */
package com.pelralia.educationproject.contract;

import com.alipay.sdk.app.PayTask;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.CouponBean;
import com.pelralia.educationproject.bean.ProductSettlementBean;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.List;

public class PaymentContract {

    public interface PaymentView extends BaseView {

        void showOrderId(String orderId);

        void showPayResult(boolean isSuccess, String payType, String productName);

        void showBalance(double amount);

        void showSettlement(ProductSettlementBean settlementBean, double payAmount);

        void showCoupons(List<CouponBean> list);

        void showError(int msgId, String errorMsg);

        IWXAPI getWxApi();

        PayTask getAlipayTask();
    }

    public interface PaymentCallback {

        void onPayResult(boolean isSuccess, int msgId, String msg, String payType);

        void onPayFailed(boolean isSuccess, String payType, int msgId);

        void onPayDone(boolean isSuccess);

        /**
         * Besides the success flag, carries a product type code, the class, road map and package
         * ids, and a pushChat flag.
         */
        void onPayDetail(boolean isSuccess, int productType, String classId, String roadMapId, String packageId, boolean pushChat);

        void onOrderCreated(boolean isSuccess, String orderId, String productName);

        void onCouponResult(boolean isSuccess, String result);

        void onRefundResult(boolean isSuccess, String payChannel);
    }

}
