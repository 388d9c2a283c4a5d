/*
 * Lets a teacher withdraw part of the wallet balance to the bound account. On each resume
 * requestWallet asks the presenter for the wallet. showWalletDetail stores the result and shows
 * the account and balance. submitWithdraw checks the entered amount against that stored wallet
 * before sending the request. The presenter's reply comes back through showWithdrawResult, which
 * shows it and closes the screen. The title-bar action opens the bind screen in change mode; when
 * the user returns, onResume reloads the wallet.
 */
package com.pelralia.educationproject.mvp.teacher.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.socks.library.KLog;

import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.TeacherWalletBean;
import com.pelralia.educationproject.mvp.teacher.contract.WalletDetailContract;
import com.pelralia.educationproject.teacher.presenter.TeacherAccountPresenter;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.ClearEditText;
import com.nkdxt.education.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 类:MoneybagWithdrawActivity
 * <p>
 * 描述:提现界面
 */
public class MoneybagWithdrawActivity extends BaseMvpActivity<TeacherAccountPresenter> implements WalletDetailContract.View2 {

    /**
     * Last wallet from showWalletDetail; null until loaded, and submitWithdraw refuses to send
     * while it is null.
     */
    private TeacherWalletBean wallet;
    /**
     * 输入金额
     */
    private ClearEditText amountInput;
    /**
     * 显示提现账号
     */
    private TextView bindPhoneView;
    /**
     * 显示余额
     */
    private TextView balanceView;

    public static void start(Context context) {

        Intent intent = new Intent(context, MoneybagWithdrawActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_moneybag_withdraw_layout;
    }

    @Override
    public void initView() {

        initTitle("零钱提现", "更换提现账号");

        amountInput = findViewById(R.id.et_input);
        bindPhoneView = findViewById(R.id.tv_bind_phone);
        balanceView = findViewById(R.id.tv_amount);
        findViewByIdAndClickListener(R.id.btn_commit);
    }

    @Override
    public void showWithdrawResult(String result) {

        showToast(result);
        finish();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_right:
                //点击更换提现账号
                MoneybagSettingActivity.start(mContext, 1);
                break;

            case R.id.btn_commit:
                //提现
                submitWithdraw();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on resume shows a newly changed account and balance after returning from the
        // bind screen.
        requestWallet();
    }

    @Override
    protected TeacherAccountPresenter createPresenter() {
        return new TeacherAccountPresenter(this);
    }

    @Override
    public void showWalletDetail(TeacherWalletBean wallet) {

        if (wallet != null) {

            // From now on, requestWallet and submitWithdraw pass false instead of true to the
            // presenter.
            isInitData = true;
            bindPhoneView.setText(String.format("提现到支付宝(%s)", wallet.getPaymentAccount()));
            balanceView.setText(String.format("当前余额%s元", StringUtils.formatPrice(wallet.getAmount())));
            this.wallet = wallet;
        }
    }

    /**
     * 提交提现请求
     */
    private void submitWithdraw() {

        // Quietly ignores taps while the wallet is unloaded or the field is empty, without showing
        // a toast.
        if (wallet == null || amountInput.getTextString().length() == 0) {
            return;
        }
        double amount = StringUtils.parsePrice(amountInput.getTextString());
        // The parsed value must be positive; zero or negative input gets a toast and is not sent.
        if (amount <= 0) {

            showToast("亲,当前提现额度为零,请修改再提交!");
            return;
        }
        // For example, a balance of 50.0 and an input of 80 gives 50.0 < 80, so the request is
        // refused. An input of 50 equals the balance and is allowed.
        if (wallet.getAmount() < amount) {
            showToast("亲,当前余额不支持您提现超过输入金额!");
            return;
        }
        String userId = AppUtils.getUserId();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("TechId", userId);
        // The raw input text is sent, not the parsed double; the checks above use the parsed value
        // only for validation.
        paramsMap.put("Amount", amountInput.getTextString());
        String json = new Gson().toJson(paramsMap);

        KLog.d("json===" + json);
        // By this point the wallet has loaded, so isInitData is normally true and false is passed.
        mPresenter.requestWithdraw(!isInitData, json);
    }

    /**
     * 请求钱包信息
     */
    private void requestWallet() {

        String userId = AppUtils.getUserId();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("TechId", userId);
        String json = new Gson().toJson(paramsMap);

        KLog.d("json===" + json);
        mPresenter.requestWalletSummary(!isInitData, json);
    }
}
