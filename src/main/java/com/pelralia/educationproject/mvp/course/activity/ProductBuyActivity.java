/*
 * Runs the order confirmation screen. It renders the settlement passed in the intent, lets the
 * user pick a coupon and one of three pay methods, then creates an order and pays it through
 * PaymentPresenter, which answers through the PaymentView callbacks. orderId links the steps: pay
 * creates an order only while it is null, showOrderId stores it and calls requestPayment, and a
 * coupon change clears it. Coins pay the order directly. Alipay and WeChat first recharge coins
 * for the pay amount, and the order is then paid with coins. The WeChat result arrives as a local
 * broadcast and is passed on to checkCharge.
 */
package com.pelralia.educationproject.mvp.course.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.socks.library.KLog;

import com.alipay.sdk.app.PayTask;
import com.pelralia.educationproject.MyApplication;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.CouponBean;
import com.pelralia.educationproject.bean.GiftBean;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.bean.ProductSettlementBean;
import com.pelralia.educationproject.contract.PaymentContract;
import com.pelralia.educationproject.core.course.presenter.PaymentPresenter;
import com.pelralia.educationproject.mvp.product.event.ProductDetailBeanEvent;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.ImageLoader;
import com.nkdxt.education.R;
import com.nkdxt.education.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认订单：商品、校区、班级、赠品、优惠券，金币/支付宝/微信支付
 */
public class ProductBuyActivity extends BaseMvpActivity<PaymentPresenter> implements PaymentContract.PaymentView {

    /**
     * Read from the "data" extra in initView. Every later step reads the product id, region, class
     * and price from it, so it must not be null.
     */
    private ProductSettlementBean settlement;
    private String fromClass;//支付成功后返回的页面
    private List<CouponBean> coupons = new ArrayList<>();
    private CouponBean coupon;//选中的优惠券
    /**
     * Amount after the coupon. Only showSettlement sets it, and requestPayment computes the
     * recharge fee from it.
     */
    private double payAmount;//应付金额
    /**
     * null means no order exists yet, so the next pay creates one. It is cleared whenever the
     * coupon changes.
     */
    private String orderId;//创建成功后,请求支付会用。
    /**
     * Becomes true when the first balance arrives, so onResume asks for a loading indicator only
     * until then.
     */
    private boolean balanceLoaded;

    private TextView couponView;
    private TextView payPriceView;
    private TextView coinsView;
    private View coinsButton;
    private View aliButton;
    private View wechatButton;

    /**
     * 监听微信支付结果
     */
    private BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            // On success, checkCharge hands confirmation of the recharge to the presenter. On
            // failure, the "tips" extra is shown.
            if (intent.getBooleanExtra("isSuccess", false)) {
                mPresenter.checkCharge();
            } else {
                showToast(intent.getStringExtra("tips"));
            }
        }
    };

    /**
     * @param settlementBean 结算信息
     * @param fromClassName  支付成功后返回的页面
     */
    public static void start(Context context, ProductSettlementBean settlementBean, String fromClassName) {
        Intent intent = new Intent(context, ProductBuyActivity.class);
        // These extra keys must match the ones initView reads.
        intent.putExtra("data", settlementBean);
        intent.putExtra("fromClass", fromClassName);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        settlement = (ProductSettlementBean) getIntent().getSerializableExtra("data");
        fromClass = getIntent().getStringExtra("fromClass");
        initTitle("确认订单");
        couponView = findViewByIdAndClickListener(R.id.tv_coupon);
        payPriceView = findViewById(R.id.tv_pay_price);
        coinsView = findViewById(R.id.tv_coins);
        coinsButton = findViewByIdAndClickListener(R.id.btn_coins);
        aliButton = findViewByIdAndClickListener(R.id.btn_ali);
        wechatButton = findViewByIdAndClickListener(R.id.btn_wechat);
        setOnClickListeners(findViewById(R.id.btn_pay));
        // Coins is the default method, so pay works without the user touching a method button.
        coinsButton.setSelected(true);
        // Starts from the full product price, because no coupon is chosen yet.
        showSettlement(settlement, settlement.getProductPrice());
        // Registered here and unregistered in onDestroy, which pairs one registration with each
        // screen instance.
        registerPayReceiver();

        Map<String, Object> map = new HashMap<>();
        map.put("XueYuanId", AppUtils.getUserId());
        map.put("ProductId", settlement.getProductId());
        // Loads without a dialog. showCoupons refreshes the coupon label when the list arrives.
        mPresenter.loadCoupons(false, new Gson().toJson(map));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_coupon:
                chooseCoupon();
                break;
            case R.id.btn_coins:
            case R.id.btn_ali:
            case R.id.btn_wechat:
                selectPayMethod(v);
                break;
            case R.id.btn_pay:
                pay();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the balance on every resume, for example after coming back from a payment app.
        // The dialog flag is true only until the first balance has arrived.
        mPresenter.loadBalance(!balanceLoaded);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(payResultReceiver);
    }

    @Override
    protected PaymentPresenter createPresenter() {
        return new PaymentPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_buy_layout;
    }

    private void registerPayReceiver() {
        // The action is the WeChat pay entry activity's class name, so the result broadcast must
        // use that action. On API 33 and up the not-exported flag limits the receiver to
        // broadcasts from this app.
        IntentFilter filter = new IntentFilter(WXPayEntryActivity.class.getName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payResultReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(payResultReceiver, filter);
        }
    }

    /**
     * 选择优惠券，第一项为不使用优惠券
     */
    private void chooseCoupon() {
        // With no coupons, a toast is shown instead of the dialog.
        if (coupons.size() == 0) {
            showToast("暂无可用优惠券");
            return;
        }
        // Entry 0 is the no-coupon choice, so names has one more slot than coupons and dialog
        // index which maps to coupons.get(which - 1).
        String[] names = new String[coupons.size() + 1];
        names[0] = "不使用优惠券";
        for (int i = 0; i < coupons.size(); i++) {
            names[i + 1] = StringUtils.nullToEmpty(coupons.get(i).getCouponName()) + "  -¥" + StringUtils.formatPrice(coupons.get(i).getCouponPrice());
        }
        new AlertDialog.Builder(mContext).setItems(names, (dialog, which) -> {
            coupon = which == 0 ? null : coupons.get(which - 1);
            orderId = null;//优惠券变了,重新下单
            // Price minus coupon, floored at zero. A price of 100 with a 30 coupon gives 70, and a
            // price of 50 with an 80 coupon gives 0.
            showSettlement(settlement, Math.max(0, settlement.getProductPrice() - (coupon == null ? 0 : coupon.getCouponPrice())));
        }).show();
    }

    private void selectPayMethod(View v) {
        // All three are cleared so that only the tapped one ends up selected.
        coinsButton.setSelected(false);
        aliButton.setSelected(false);
        wechatButton.setSelected(false);

        v.setSelected(true);
        // If the chosen app is not installed, its button is deselected again. No method is then
        // selected, and pay asks the user to choose one.
        if (wechatButton.isSelected() && !StringUtils.isAppInstalled(mContext, "com.tencent.mm")) {
            showToast("亲,您还没安装微信呢!");
            wechatButton.setSelected(false);
        }
        if (aliButton.isSelected() && !StringUtils.isAppInstalled(mContext, "com.eg.android.AlipayGphone")) {
            showToast("亲,您还没安装支付宝呢!");
            aliButton.setSelected(false);
        }
    }

    private void pay() {
        // The first selected button wins: coins gives 6, Alipay 2 and WeChat 1. A result of 0
        // means nothing is selected.
        int payType = coinsButton.isSelected() ? 6 : aliButton.isSelected() ? 2 : wechatButton.isSelected() ? 1 : 0;
        if (payType == 0) {
            showToast("请选择支付方式");
            return;
        }
        // A stored orderId is reused, so tapping pay again after a failed payment does not create
        // a new order unless the coupon changed.
        if (orderId == null) {
            Map<String, Object> map = new HashMap<>();
            map.put("XueYuanId", AppUtils.getUserId());
            map.put("ProductId", settlement.getProductId());
            map.put("PaymentType", payType);
            map.put("RegionId", settlement.getRegionId());
            map.put("ClassId", settlement.getClassId());
            if (coupon != null) {
                map.put("CouponCode", coupon.getCouponCode());
            }
            String json = new Gson().toJson(map);
            KLog.d("createOrder json=====" + json);
            // The presenter answers through showOrderId, which continues with requestPayment.
            mPresenter.createOrder(true, json);
        } else {
            requestPayment();
        }
    }

    /**
     * 订单已创建：金币直接支付；支付宝/微信先充值应付金额的金币，到账后用金币支付
     */
    private void requestPayment() {
        Map<String, Object> map = new HashMap<>();
        map.put("XueYuanId", AppUtils.getUserId());
        map.put("OrderId", orderId);
        // The order itself is always paid with type 6, on the Alipay and WeChat paths too, because
        // those paths first buy coins.
        map.put("PaymentType", 6);
        String payJson = new Gson().toJson(map);
        if (coinsButton.isSelected()) {
            mPresenter.payOrder(true, payJson, "6", settlement.getProductName());
        } else {
            int payType = aliButton.isSelected() ? 2 : 1;
            Map<String, Object> charge = new HashMap<>();
            charge.put("XueYuanId", AppUtils.getUserId());
            // The fee is in hundredths of the pay amount, rounded. For example, 99.9 gives "9990".
            charge.put("Fee", Math.round(payAmount * 100) + "");
            charge.put("PaymentType", payType);
            charge.put("TradeDesc", payType == 2 ? "支付宝支付" : "微信支付");
            charge.put("Ios", 0);
            charge.put("From", "android");
            // payJson is passed along so that the presenter can pay the order after the recharge.
            mPresenter.recharge(true, new Gson().toJson(charge), payJson, payType, settlement.getProductName());
        }
    }

    private void setRow(int viewId, String label, String value) {
        setText(viewId, label + StringUtils.nullToEmpty(value));
        // Rows whose value is null or empty are hidden, but the label text is still set.
        findViewById(viewId).setVisibility(StringUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showSettlement(ProductSettlementBean bean, double payAmount) {
        // Stored for requestPayment, so the shown price and the charged fee come from the same
        // number.
        this.payAmount = payAmount;
        ImageLoader.loadImage(mContext, (ImageView) findViewById(R.id.iv_icon), bean.getProductImgUrl());
        setText(R.id.tv_product_name, bean.getProductName());
        setText(R.id.tv_product_price, "¥" + StringUtils.formatPrice(bean.getProductPrice()));
        setRow(R.id.tv_expire_time, "有效期(月):", bean.getProductExpireTime());
        setRow(R.id.tv_campus, "校区:", bean.getCampusName());
        setRow(R.id.tv_class, "班级:", bean.getClassName());
        StringBuilder gifts = new StringBuilder();
        if (bean.getGiftList() != null) {
            for (GiftBean.GifProductListBean gift : bean.getGiftList()) {
                // The separator goes only between names, so gifts A and B give "A、B".
                gifts.append(gifts.length() > 0 ? "、" : "").append(StringUtils.nullToEmpty(gift.getName()));
            }
        }
        setRow(R.id.tv_gift, "赠品:", gifts.toString());
        // Shows the chosen coupon, or otherwise whether any coupons exist at all.
        couponView.setText(coupon != null ? coupon.getCouponName() + "  -¥" + StringUtils.formatPrice(coupon.getCouponPrice())
                : coupons.size() > 0 ? "选择优惠券" : "暂无可用优惠券");
        payPriceView.setText("¥" + StringUtils.formatPrice(payAmount));
    }

    @Override
    public void showCoupons(List<CouponBean> list) {
        // A null list becomes an empty one, so chooseCoupon and showSettlement can call size().
        coupons = list == null ? new ArrayList<>() : list;
        // Re-renders with the current payAmount only to update the coupon label.
        showSettlement(settlement, payAmount);
    }

    @Override
    public void showBalance(double amount) {
        balanceLoaded = true;
        coinsView.setText(StringUtils.formatPrice(amount));
    }

    @Override
    public void showOrderId(String orderId) {
        this.orderId = orderId;
        requestPayment();
    }

    /**
     * 支付成功：通知详情页已购买，回到发起购买的页面
     */
    @Override
    public void showPayResult(boolean isSuccess, String payType, String productName) {
        showToast("支付成功!");
        // The bean carries only the product id and the bought flag 1, and is posted as a
        // pay-status event.
        ProductDetailBean bean = new ProductDetailBean();
        bean.setProductId(settlement.getProductId());
        bean.setIsBuy(1);
        RxBus.getInstance().post(new ProductDetailBeanEvent(bean, ProductDetailBeanEvent.Type.EVENT_TYPE_PRODUCT_PAY_STATUS));
        // Goes back to the screen named by fromClass through finishActivitiesUntil. With no name,
        // or a class that cannot be found, it falls through to finish().
        if (fromClass != null) {
            try {
                MyApplication.getInstance().finishActivitiesUntil(Class.forName(fromClass), false);
                return;
            } catch (ClassNotFoundException e) {
                KLog.d(e.toString());
            }
        }
        finish();
    }

    @Override
    public void showError(int msgId, String errorMsg) {
        // Hides the loading indicator first, so a failed request does not leave it on screen.
        hideLoading();
        showToast(errorMsg);
    }

    @Override
    public IWXAPI getWxApi() {
        // Each call creates a new API instance and registers it with the app id.
        IWXAPI api = WXAPIFactory.createWXAPI(this, AppUtils.WECHAT_APP_ID);
        api.registerApp(AppUtils.WECHAT_APP_ID);
        return api;
    }

    @Override
    public PayTask getAlipayTask() {
        return new PayTask(this);
    }
}
