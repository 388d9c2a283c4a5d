/*
 * Shows the student's coin balance and recharges it with Alipay or WeChat Pay. recharge builds the
 * order JSON and asks PayPresenter for payment parameters. onChargeStarted stores the returned
 * walletOrderId and launches the chosen payment: Alipay on a worker thread, WeChat through its
 * SDK, whose result this screen hears through payResultReceiver. Both success paths ask the
 * presenter to check the order, and onChargeChecked reports the outcome and reloads the balance.
 * walletOrderId must be set before either result comes back.
 */
package com.pelralia.educationproject.mvp.mine.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.pelralia.educationproject.adapter.MyCoinsAdapter;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.contract3.PaymentContract;
import com.pelralia.educationproject.education.presenter.PayPresenter;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.StringUtils;
import com.nkdxt.education.R;
import com.nkdxt.education.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的金币：余额和充值（支付宝/微信），充值到账后 setResult(RESULT_OK)
 */
public class MyCoinsActivity extends BaseMvpActivity<PayPresenter> implements PaymentContract.View2 {

    private TextView coinsView;
    private View aliButton;
    private View wechatButton;
    /**
     * The grid cell currently marked selected, kept so a new pick can clear it and only one amount
     * shows as chosen.
     */
    private View selectedItem;
    private String amount;//选中的充值金额
    /**
     * Set from the server's reply in onChargeStarted and read by both payment result paths to
     * check the order.
     */
    private String walletOrderId;

    /**
     * 监听微信支付结果
     */
    private BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if (intent.getBooleanExtra("isSuccess", false)) {
                // A successful WeChat payment is checked against the server with payType 1, the
                // WeChat value used in recharge.
                mPresenter.checkPayResult(true, walletOrderId, 1);
            } else {
                // On failure only the tips extra is shown; the balance is not reloaded.
                showToast(intent.getStringExtra("tips"));
            }
        }
    };

    @Override
    protected void initView() {
        initTitle("我的金币");
        super.initView();
        coinsView = findViewById(R.id.tv_coins);
        aliButton = findViewByIdAndClickListener(R.id.btn_ali);
        wechatButton = findViewByIdAndClickListener(R.id.btn_wechat);
        findViewByIdAndClickListener(R.id.btn_recharge);
        // Alipay is the default, so recharge uses payType 2 unless the WeChat button is pressed.
        aliButton.setSelected(true);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        MyCoinsAdapter adapter = new MyCoinsAdapter(Arrays.asList("10", "50", "100", "200", "500", "1000"));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (selectedItem != null) {
                    selectedItem.setSelected(false);
                }
                selectedItem = view;
                view.setSelected(true);
                amount = (String) adapter.getData().get(position);
            }
        });
        recyclerView.setAdapter(adapter);

        // payResultReceiver only receives broadcasts whose action is WXPayEntryActivity's class
        // name; the registration is undone in onDestroy.
        registerReceiver(payResultReceiver, new IntentFilter(WXPayEntryActivity.class.getName()));
        mPresenter.loadBalance(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ali:
            case R.id.btn_wechat:
                // Both buttons share this case: comparing against each view leaves exactly one of
                // them selected.
                aliButton.setSelected(v == aliButton);
                wechatButton.setSelected(v == wechatButton);
                break;

            case R.id.btn_recharge:
                recharge();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(payResultReceiver);
    }

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coins_layout;
    }

    /**
     * 充值，先向后台要支付参数
     */
    private void recharge() {
        if (amount == null) {
            showToast("请选择充值金额");
            return;
        }
        // 2 means Alipay and 1 WeChat, matching the TradeDesc text and the branch in
        // onChargeStarted.
        int payType = aliButton.isSelected() ? 2 : 1;
        // WeChat Pay is refused before any request when StringUtils.isAppInstalled reports the
        // com.tencent.mm package missing.
        if (payType == 1 && !StringUtils.isAppInstalled(mContext, "com.tencent.mm")) {
            showToast("亲,您还没安装微信呢!");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("XueYuanId", AppUtils.getUserId());
        // Fee is 100 times the chosen whole amount, sent as a string: choosing "50" sends "5000".
        map.put("Fee", (Integer.parseInt(amount) * 100) + "");
        map.put("PaymentType", payType);
        map.put("TradeDesc", payType == 2 ? "支付宝支付" : "微信支付");
        map.put("Ios", 0);
        map.put("From", "android");
        mPresenter.startCharge(true, new Gson().toJson(map), payType);
    }

    @Override
    public void showBalance(double balance) {
        coinsView.setText(StringUtils.formatPrice(balance));
    }

    /**
     * 支付参数返回后,调起支付宝或微信支付
     */
    @Override
    public void onChargeStarted(final int payType, final String json, PayReq bean, String walletOrderId) {
        this.walletOrderId = walletOrderId;
        if (payType == 2) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // payV2 blocks until the Alipay flow ends, which is why it runs on its own
                    // thread; the UI work is posted back with runOnUiThread.
                    Map<String, String> result = new PayTask(MyCoinsActivity.this).payV2(json, true);
                    final String status = result.get("resultStatus");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Status "9000" leads to the server check and "6001" to a cancel
                            // notice; any other status shows nothing.
                            if (TextUtils.equals(status, "9000")) {
                                mPresenter.checkPayResult(true, MyCoinsActivity.this.walletOrderId, payType);
                            } else if (TextUtils.equals(status, "6001")) {
                                showToast("您取消了支付");
                            }
                        }
                    });
                }
            }).start();
        } else {
            // The WeChat path sends the server's PayReq and does not wait here; this screen hears
            // the result only through payResultReceiver.
            IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
            msgApi.registerApp(AppUtils.WECHAT_APP_ID);
            msgApi.sendReq(bean);
        }
    }

    @Override
    public void onOrderCreated(String code, String bean, int payType) {
    }

    @Override
    public void onPaySuccess(boolean success, String code, int payType) {
    }

    /**
     * 充值到账检查结果
     */
    @Override
    public void onChargeChecked(boolean success, String message, int payType) {
        hideLoading();
        if (success) {
            showToast("充值成功!");
            setResult(RESULT_OK);
            // setResult lets a caller that started this screen for a result know coins were added;
            // the balance then reloads without a loading dialog.
            mPresenter.loadBalance(false);
        } else {
            showToast(message);
        }
    }
}
