/*
 * Pays for a consultation order described by a QuestionOrderBean, using the coin balance, WeChat
 * or Alipay. pay creates the order on first use and keeps its id in orderId. For WeChat and Alipay
 * the presenter then starts a charge and the third-party app opens; a successful result leads
 * through checkOrderStatus and onChargeChecked to requestPayment, which pays the order. Coin
 * payment skips the charge and goes straight to requestPayment, and onPaySuccess opens the finish
 * screen with the returned code. WeChat results arrive through a broadcast receiver registered in
 * initView and unregistered in onDestroy.
 */
package com.pelralia.educationproject.mvp.wenwen.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.socks.library.KLog;

import com.alipay.sdk.app.PayTask;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.QuestionOrderBean;
import com.pelralia.educationproject.contract3.PaymentContract;
import com.pelralia.educationproject.education.presenter.PayPresenter;
import com.pelralia.educationproject.mvp.mine.activity.MyCoinsActivity;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.StringUtils;
import com.nkdxt.education.R;
import com.nkdxt.education.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class QuestionOrderBuyActivity extends BaseMvpActivity<PayPresenter> implements PaymentContract.View2 {

    private QuestionOrderBean   orderBean;
    private TextView            teacherView;
    private TextView            dateView;
    private TextView            phoneView;
    private TextView            questionView;
    private TextView            priceView;
    private View                payButton;
    private TextView            coinsView;
    private View                aliButton;
    private View                wechatButton;
    private View                coinsButton;
    private View                rechargeView;

    private String              orderId;//创建成功后,请求支付会用。
    /**
     * Id returned when a WeChat or Alipay charge starts; checkOrderStatus and requestPayment send
     * it, so for those two methods it must be set first.
     */
    private String              walletOrderId;
    /**
     * False until showBalance first runs, so onResume passes true only before the first balance
     * has arrived.
     */
    private boolean             balanceLoaded;
    private double              balance;//我的金币

    /**
     * 监听微信支付结果
     */
    private BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only WeChat results reach this receiver: a failure shows the tips text, and a
            // success checks the order with pay type 1.
            if (intent == null) {
                return;
            }
            //监听微信的支付结果
            boolean success = intent.getBooleanExtra("isSuccess", false);
            String msg = intent.getStringExtra("tips");
            if (!success) {//支付失败或者 参数错误
                showToast(msg);
            }

            if (success) {
                checkOrderStatus(1);
            }
        }
    };

    @Override
    protected void initView() {
        orderBean = (QuestionOrderBean) getIntent().getSerializableExtra("questionOrderBean");
        initTitle("支付");
        super.initView();
        questionView = findViewById(R.id.tv_user_question);
        dateView = findViewById(R.id.tv_question_date);
        teacherView = findViewById(R.id.tv_question_teacher);
        priceView = findViewById(R.id.tv_price);
        phoneView = findViewById(R.id.tv_user_phone);
        coinsView = findViewById(R.id.tv_coins);
        rechargeView = findViewByIdAndClickListener(R.id.tv_recharge);
        payButton = findViewByIdAndClickListener(R.id.btn_pay);
        rechargeView = findViewByIdAndClickListener(R.id.tv_recharge);
        coinsButton = findViewByIdAndClickListener(R.id.btn_coins);
        aliButton = findViewByIdAndClickListener(R.id.btn_ali);
        wechatButton = findViewByIdAndClickListener(R.id.btn_wechat);

        setOnClickListeners(payButton = findViewByIdAndClickListener(R.id.btn_pay));
        bindOrderInfo();
        registerPayReceiver();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_recharge:
                openCoinsPage();
                break;

            case R.id.btn_pay:
                pay();
                break;

            case R.id.btn_coins:
                // While the balance is below the price the recharge link is visible, and tapping
                // the coin option opens the recharge page instead of selecting coins.
                if (rechargeView.getVisibility() == View.VISIBLE) {
                    openCoinsPage();
                }else{
                    selectPayMethod(v);
                }
                break;

            case R.id.btn_ali:
                selectPayMethod(v);
                break;

            case R.id.btn_wechat:
                selectPayMethod(v);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerPayReceiver, called from initView.
        unregisterReceiver(payResultReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is refreshed on each resume, so returning from the recharge page updates
        // both the coin total and the recharge link.
        mPresenter.loadBalance(!balanceLoaded);
    }

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter(this);
    }

    public static void start2(Context mContext, QuestionOrderBean orderBean){
        Intent intent = new Intent(mContext, QuestionOrderBuyActivity.class);
        intent.putExtra("questionOrderBean", orderBean);
        mContext.startActivity(intent);
    }

    /**
     * 解析订单价格,失败时返回999999
     */
    private double parsePrice() {
        // With the 999999 fallback, an unparseable price makes showBalance show the recharge link
        // for any balance below that figure.
        double price = 999999;
        try {
            price = Double.parseDouble(orderBean.getPrice());
        }catch (Exception e){
            KLog.d(e.toString());
        }
        return price;
    }

    /**
     * 选择指定的支付方式
     *
     * @param v
     */
    private void selectPayMethod(View v) {
        // Selection is exclusive: all three options are cleared and only the tapped one is set.
        // WeChat or Alipay is cleared again with a toast when its app is not installed, which can
        // leave nothing selected.
        coinsButton.setSelected(false);
        aliButton.setSelected(false);
        wechatButton.setSelected(false);

        v.setSelected(true);
        if (wechatButton.isSelected() && !StringUtils.isAppInstalled(mContext, "com.tencent.mm")) {
            showToast("亲,您还没安装微信呢!");
            wechatButton.setSelected(false);
        }
        if (aliButton.isSelected() && !StringUtils.isAppInstalled(mContext, "com.eg.android.AlipayGphone")) {
            showToast("亲,您还没安装支付宝呢!");
            aliButton.setSelected(false);
        }
    }

    /**
     * 跳转金币充值页面
     */
    private void openCoinsPage() {
        startActivityForResult(new Intent(mContext, MyCoinsActivity.class), 10010);
    }

    /**
     * 支付，支持金币、微信和支付宝
     */
    private void pay() {
        String payJson = "";
        // 6 means coins and stays when the coin option is selected; otherwise a selected Alipay
        // gives 2 and anything else gives 1, so with nothing selected the WeChat path is taken.
        int payType = 6;
        if (!coinsButton.isSelected()) {
            Map<String, Object> map = new HashMap<>();
            map.put("XueYuanId", AppUtils.getUserId());
            // Fee is the price times 100, truncated to an int and sent as a string: "12.5" gives
            // 1250.
            map.put("Fee", ((int) (parsePrice() * 100)) + "");
            payType = aliButton.isSelected() ? 2 : 1;
            map.put("PaymentType", payType);
            String tradeDesc = aliButton.isSelected() ? "支付宝支付" : "微信支付";
            map.put("TradeDesc", tradeDesc);
            map.put("Ios", 0);
            map.put("From", "android");

            Gson gson = new Gson();
            payJson = gson.toJson(map);
        }
        KLog.d("payJson===============" + payJson);

        // The order is created only once. After a failed or cancelled payment, pay reuses orderId
        // and goes straight to the charge or, for coins, to requestPayment.
        if (orderId == null) {
            Map<String, Object> map = new HashMap<>();
            map.put("XueYuanId", AppUtils.getUserId());
            map.put("TechId", orderBean.getTechId());
            map.put("TeacherConnfigId", orderBean.getTeacherConnfigId());
            map.put("Contents", orderBean.getContents());
            map.put("Remarks", orderBean.getContents());
            map.put("Phone", orderBean.getPhone());
            Gson gson = new Gson();
            String json = gson.toJson(map);
            // The payment JSON and type are passed to createOrder so that onOrderCreated can
            // continue with them.
            mPresenter.createOrder(true, json, payJson, payType);
        }else {
            if (!coinsButton.isSelected()) {
                mPresenter.startCharge(true, payJson, payType);
            }else {
                //直接选金币 走下一步
                requestPayment(payType);
            }
        }
    }

    /**
     * 调用微信的监听,主要为了动态注册微信的广播
     */
    private void registerPayReceiver() {
        /**
         * 监听wxapi包内返回的结果
         */
        IntentFilter filter = new IntentFilter(WXPayEntryActivity.class.getName());
        // The filter's action is WXPayEntryActivity's class name, so only broadcasts sent with
        // that action arrive.
        registerReceiver(payResultReceiver, filter);
    }

    @Override
    public void showBalance(double balance) {
        balanceLoaded = true;
        // The recharge link shows when the balance is below the price: against a price of 12.5, a
        // balance of 5 shows it and a balance of 20 hides it.
        coinsView.setText(StringUtils.formatPrice(balance));
        this.balance = balance;
        //余额小于订单金额时,显示充值按钮
        rechargeView.setVisibility(balance < parsePrice() ? View.VISIBLE : View.GONE);
    }

    /**
     * 订单创建结果回调
     *
     * @param code    订单号
     * @param payJson
     * @param payType 支付类型，前端接收进行处理
     */
    @Override
    public void onOrderCreated(String code, String payJson, int payType) {
        this.orderId = code;
        // Types 1 and 2 need a charge first, while type 6 pays from coins directly; any other
        // value does nothing.
        switch (payType) {
            case 1:
            case 2:
                mPresenter.startCharge(true, payJson, payType);
                break;

            case 6:
                requestPayment(payType);
                break;
        }
    }

    /**
     * 支付参数返回后,调起支付宝或微信支付
     *
     * @param payWay
     * @param json
     * @param bean
     * @param walletOrderId
     */
    @Override
    public void onChargeStarted(final int payWay, final String json, PayReq bean, String walletOrderId) {
        this.walletOrderId = walletOrderId;
        switch (payWay) {
            case 2://支付宝
                // payV2 blocks until the Alipay flow ends, so it runs on a separate thread. Status
                // 9000 goes on to checkOrderStatus, 6001 shows the cancel toast, and any other
                // status does nothing.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // 构造PayTask 对象
                        PayTask alipay = createPayTask();
                        // 调用支付接口，获取支付结果
                        Map<String, String> result = alipay.payV2(json, true);
                        String status = result.get("resultStatus");

                        if (TextUtils.equals(status, "9000")) {
                            checkOrderStatus(payWay);

                        }else if (TextUtils.equals(status, "6001")) {
                            String tips = "您取消了支付";
                            showToast(tips);
                        }
                    }
                }).start();
                break;

            case 1://微信
                // The PayReq prepared by the presenter is sent to WeChat; its result comes back
                // later through payResultReceiver.
                IWXAPI msgApi = createWxApi();
                // 将该app注册到微信
                msgApi.registerApp("YOUR_WECHAT_APP_ID");
                createWxApi().sendReq(bean);
                break;
        }
    }

    private PayTask createPayTask() {
        return new PayTask(this);
    }

    private IWXAPI createWxApi() {
        return WXAPIFactory.createWXAPI(this, null);
    }

    /**
     * 支付结果检查
     */
    private void checkOrderStatus(int payType) {
        // Uses the walletOrderId stored by onChargeStarted; the outcome arrives in
        // onChargeChecked.
        mPresenter.checkPayResult(true, this.walletOrderId, payType);
    }

    @Override
    public void onPaySuccess(boolean success, String code, int payType) {
        if (success) {
            showToast("支付成功!");
            // The returned code is stored on the bean before the bean is passed to the finish
            // screen.
            orderBean.setCode(code);
            TeacherConsultReserveFinishActivity.start(mContext, orderBean);
        }else {
            showToast("支付失败!");
        }
    }

    @Override
    public void onChargeChecked(boolean success, String message, int payType) {
        if (success) {
            // A confirmed charge leads on to paying the order itself with the same pay type.
            requestPayment(payType);
        }else{
            // On a failed check the loading indicator is hidden here and the server message is
            // shown.
            hideLoading();
            showToast(message);
        }
    }

    /**
     * 创建订单成功，直接去支付
     */
    private void requestPayment(int payType) {
        Map<String, Object> map = new HashMap<>();
        map.put("XueYuanId", AppUtils.getUserId());
        // orderId is set in onOrderCreated, so this runs only after the order exists; the result
        // comes back in onPaySuccess.
        map.put("OrderId", orderId);
        map.put("Type", 4);
        map.put("WalletType", 1);
        if (payType != 6) {//金币不需要提交这个
            map.put("WalletOrderId", walletOrderId);
        }
        Gson gson = new Gson();
        String json = gson.toJson(map);

        KLog.d("json=====" + json);
        mPresenter.payOrder(true, json, payType);

    }

    private void bindOrderInfo() {
        // Without a bean the labels keep their layout text.
        if (orderBean == null) {
            return;
        }
        teacherView.setText(String.format("咨询专家:%s", orderBean.getTeacherName()));
        dateView.setText(String.format("咨询时间:%s", orderBean.getQuestionDate()));
        phoneView.setText(String.format("您的手机:%s", orderBean.getPhone()));
        questionView.setText(String.format("您的问题:%s", orderBean.getContents()));
        priceView.setText(String.format("%s", orderBean.getPrice()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_order_buy_layout;
    }


}
