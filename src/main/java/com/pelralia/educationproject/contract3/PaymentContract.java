/*
 * Declares the payment screen's calls: loading the balance, creating an order, paying it, checking
 * a pay result and starting a charge, each with a showLoading flag. Every order, pay and charge
 * call carries a payType. Each matching view callback (onOrderCreated, onPaySuccess,
 * onChargeChecked, onChargeStarted) has a payType parameter of its own, while showBalance takes
 * only the balance.
 */
package com.pelralia.educationproject.contract3;

import com.pelralia.educationproject.base.BaseView;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class PaymentContract {
    public interface View extends BaseView {
        void showBalance(double balance);

        /**
         * The WeChat path hands the view a PayReq from the WeChat open SDK; the Alipay path gets
         * the signed order string instead.
         */
        void onChargeStarted(int payType, String alipayOrderString, PayReq payReq, String walletOrderId);
        void onOrderCreated(String orderId, String payJson, int payType);
        void onPaySuccess(boolean success, String orderNo, int payType);
        void onChargeChecked(boolean success, String message, int payType);
    }

    public interface View2 extends View {
    }

    public interface Presenter {
        void loadBalance(boolean showLoading);

        void createOrder(boolean showLoading, String orderJson, String payJson, int payType);

        void payOrder(boolean showLoading, String payJson, int payType);

        void checkPayResult(boolean showLoading, String orderNo, int payType);

        void startCharge(boolean showLoading, String chargeJson, int payType);
    }
}
