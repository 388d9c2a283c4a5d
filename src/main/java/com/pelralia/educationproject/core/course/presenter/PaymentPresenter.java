/*
 * Pays for a product order with coins: it reads the wallet balance, lists usable coupons, creates
 * the order and pays it from the wallet. To pay by Alipay or WeChat, recharge first tops up the
 * wallet and keeps the coin-payment parameters in fields. For Alipay, payWithAlipay runs the SDK
 * off the main thread, and on success checkCharge polls until the top-up is confirmed, then calls
 * payOrder with those stored fields. The fields hold only the latest recharge, so checkCharge acts
 * on whichever recharge ran last.
 */
package com.pelralia.educationproject.core.course.presenter;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.CouponBean;
import com.pelralia.educationproject.bean.PayBean;
import com.pelralia.educationproject.contract.PaymentContract;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.PayUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 商品订单支付：金币余额、可用优惠券、创建订单、金币支付；支付宝/微信先把订单金额充值成金币，到账后再用金币支付。
 */
public class PaymentPresenter extends BasePresenter<PaymentContract.PaymentView> {
    /**
     * Set from the recharge response and read by every poll in checkCharge; it stays null until a
     * recharge succeeds.
     */
    private String walletOrderId;//充值单号
    /**
     * payJson, payType and productName are overwritten at the start of each recharge call, before
     * its response arrives. checkCharge reads them when it calls payOrder. payType is kept as text
     * because payOrder takes a String, e.g. int 2 becomes "2".
     */
    private String payJson;//充值到账后的金币支付参数
    private String payType;
    private String productName;

    public PaymentPresenter(PaymentContract.PaymentView view) {
        super(view);
    }

    /**
     * 金币余额
     */
    public void loadBalance(boolean showLoading) {
        // The only key sent is XueYuanId, the current user id from AppUtils.
        Map<String, Object> map = new HashMap<>();
        map.put("XueYuanId", AppUtils.getUserId());
        addDisposable(getApi().getXueYuanWalletInfo(getRequestBody(new Gson().toJson(map))), JsonType.DATA, new BaseObserver<String>(getView(), showLoading) {
            @Override
            public void onSuccess(String result) {
                com.socks.library.KLog.d("onSuccess==" + result);
                if (isViewNull()) {
                    return;
                }
                try {
                    // If Amount is missing or not a number, optDouble yields NaN, and that NaN is
                    // passed to showBalance. A body that is not a JSON object throws; the
                    // exception is logged and nothing is shown.
                    getView().showBalance(new JSONObject(result).optDouble("Amount"));
                } catch (Exception e) {
                    com.socks.library.KLog.d(e.toString());
                }
            }

            @Override
            public void onError(int code, String msg) {
                com.socks.library.KLog.d("onError==" + msg);
                if (isViewNull()) {
                    return;
                }
                getView().showToast(msg);
            }
        });
    }

    /**
     * 商品可用的优惠券 {XueYuanId, ProductId}
     */
    public void loadCoupons(boolean showLoading, String json) {
        // On failure only a toast is shown; showCoupons is not called.
        addDisposable(getApi().getCouponCode(getRequestBody(json)), JsonType.DATA, new BaseObserver<List<CouponBean>>(getView(), showLoading) {
            @Override
            public void onSuccess(List<CouponBean> list) {
                com.socks.library.KLog.d("onSuccess==" + list);
                if (isViewNull()) {
                    return;
                }
                getView().showCoupons(list);
            }

            @Override
            public void onError(int code, String msg) {
                com.socks.library.KLog.d("onError==" + msg);
                if (isViewNull()) {
                    return;
                }
                getView().showToast(msg);
            }
        });
    }

    /**
     * 创建订单，返回订单号
     */
    public void createOrder(boolean showLoading, String json) {
        addDisposable(getApi().createStudentOrder(getRequestBody(json)), JsonType.DATA, new BaseObserver<String>(getView(), showLoading) {
            @Override
            public void onSuccess(String orderId) {
                com.socks.library.KLog.d("onSuccess==" + orderId);
                if (isViewNull()) {
                    return;
                }
                getView().showOrderId(orderId);
            }

            @Override
            public void onError(int code, String msg) {
                com.socks.library.KLog.d("onError==" + msg);
                if (isViewNull()) {
                    return;
                }
                // Errors go to showError with their code rather than to a toast, unlike the
                // balance and coupon calls.
                getView().showError(code, msg);
            }
        });
    }

    /**
     * 金币支付订单 {XueYuanId, OrderId, PaymentType}
     */
    public void payOrder(boolean showLoading, final String json, final String payType, final String productName) {
        // The call is executed synchronously inside fromCallable, and its raw body text is then
        // read with the MSGCONTENT setting. payType and productName are only echoed back to
        // showPayResult.
        addDisposable(Observable.fromCallable(() -> getApi().payWalletOrderCallV3(getRequestBody(json)).execute().body().string()),
                JsonType.MSGCONTENT, new BaseObserver<String>(getView(), showLoading) {
                    @Override
                    public void onSuccess(String msg) {
                        com.socks.library.KLog.d("onSuccess==" + msg);
                        if (isViewNull()) {
                            return;
                        }
                        getView().showPayResult(true, payType, productName);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        com.socks.library.KLog.d("onError==" + msg);
                        if (isViewNull()) {
                            return;
                        }
                        getView().showError(code, msg);
                    }
                });
    }

    /**
     * 支付宝(2)/微信(1)充值金币，到账后用 payJson 金币支付订单
     */
    public void recharge(boolean showLoading, String json, String payJson, final int payType, String productName) {
        // These fields are set before the request so that checkCharge can later pay the order.
        // payType 2 takes the Alipay branch; any other value takes the WeChat branch.
        this.payJson = payJson;
        this.payType = String.valueOf(payType);
        this.productName = productName;
        // result is parsed again below for DATASTRING and DATA, so success is checked with
        // dealwithResult before anything is read from it.
        addDisposable(getApi().getChargStart(getRequestBody(json)), JsonType.ALL, new BaseObserver<String>(getView(), showLoading) {
            @Override
            public void onSuccess(String result) {
                com.socks.library.KLog.d("onSuccess==" + result);
                if (isViewNull()) {
                    return;
                }
                if (!dealwithResult(result)) {
                    getView().showError(0, getErrorResultMessage(result));
                    return;
                }
                String data = dealwithResult(JsonType.DATASTRING, result, String.class);
                // The wallet order id is taken before branching, so both payment types store it
                // for checkCharge.
                walletOrderId = PayUtil.getOutTradeNo(data);
                if (payType == 2) {
                    List<PayBean> payBeans = dealwithResult(JsonType.DATA, result, new TypeToken<List<PayBean>>() {
                    }.getType());
                    // A missing or empty pay list ends the flow with a failure message; only the
                    // first PayBean is signed and used.
                    if (payBeans == null || payBeans.size() == 0) {
                        getView().showError(0, "支付失败");
                        return;
                    }
                    payWithAlipay(PayUtil.buildSignedPayString(payBeans.get(0)));
                } else {
                    // The WeChat branch only sends the request through the view's API object;
                    // nothing in this class starts checkCharge for it.
                    getView().getWxApi().sendReq(PayUtil.buildWechatPayReq(data));
                }
            }

            @Override
            public void onError(int code, String msg) {
                com.socks.library.KLog.d("onError==" + msg);
                if (isViewNull()) {
                    return;
                }
                getView().showError(code, msg);
            }
        });
    }

    private void payWithAlipay(final String orderInfo) {
        // The PayTask is fetched from the view on the calling thread. payV2 then runs on
        // Schedulers.io(), and the status is handled on the main thread.
        final PayTask payTask = getView().getAlipayTask();
        // A missing resultStatus becomes the text "null" and falls through to the generic failure.
        addDisposable(Observable.fromCallable(() -> String.valueOf(payTask.payV2(orderInfo, true).get("resultStatus")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> {
                    if (isViewNull()) {
                        return;
                    }
                    // Only "9000" goes on to checkCharge. "6001" shows the cancel message; every
                    // other status shows the generic failure.
                    if ("9000".equals(status)) {
                        checkCharge();
                    } else {
                        getView().showError(0, "6001".equals(status) ? "您取消了支付" : "支付失败");
                    }
                }, throwable -> {
                    if (!isViewNull()) {
                        getView().showError(0, "支付失败");
                    }
                }));
    }

    /**
     * 查询充值是否到账(4次，每次间隔1.5秒)，到账后金币支付订单
     */
    public void checkCharge() {
        getView().showLoading();
        addDisposable(Observable.fromCallable(() -> {
            // Each pass sleeps 1.5 s before checking, so the four checks come about 1.5, 3, 4.5
            // and 6 s after the start, plus request time. The first successful check returns true
            // at once.
            for (int i = 0; i < 4; i++) {
                try {
                    Thread.sleep(1500);
                } catch (InterruptedException ex) {
                    // Disposed while waiting: the result is dropped instead of erroring after disposal.
                    return false;
                }
                if (dealwithResult(getApi().checkChargeSuccessCall(walletOrderId, getRequestBody("")).execute().body().string())) {
                    return true;
                }
            }
            return false;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(paid -> {
                    if (isViewNull()) {
                        return;
                    }
                    getView().hideLoading();
                    if (paid) {
                        payOrder(true, payJson, payType, productName);
                    } else {
                        // A negative result after four checks and an exception during polling both
                        // end with this same message.
                        getView().showError(0, "请联系管理员!");
                    }
                }, throwable -> {
                    if (!isViewNull()) {
                        getView().hideLoading();
                        getView().showError(0, "请联系管理员!");
                    }
                }));
    }
}
