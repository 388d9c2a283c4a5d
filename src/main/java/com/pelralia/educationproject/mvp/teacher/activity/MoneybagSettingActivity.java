/*
 * Lets the user enter a withdrawal account and submit it after a confirmation dialog. The start
 * overloads pass a type extra that only changes the title: 0 for a first bind and 1 (used by the
 * withdraw screen) for changing an account. confirmBind validates the input and shows the dialog.
 * Its confirm button calls submitBind, which sends the user id and the account to the presenter.
 * The presenter's result arrives in showPaymentAccountUpdateResult, which shows it and closes the
 * screen.
 */
package com.pelralia.educationproject.mvp.teacher.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.socks.library.KLog;

import com.pelralia.educationproject.mvp.teacher.contract.WalletWithdrawContract;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.teacher.presenter.MessageContentPresenter;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.widget.ClearEditText;
import com.pelralia.educationproject.widget.TipsDialog;
import com.nkdxt.education.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 类:MoneybagSettingActivity
 * <p>
 * 描述:提现账号设置界面
 */
public class MoneybagSettingActivity extends BaseMvpActivity<MessageContentPresenter> implements WalletWithdrawContract.View2 {

    /**
     * 输入提现账号
     */
    private ClearEditText accountInput;
    private TipsDialog tipsDialog;

    public static void start(Context context) {

        // The default type 0 selects the first-bind title in initView.
        start(context, 0);
    }

    public static void start(Context context, int type) {

        Intent intent = new Intent(context, MoneybagSettingActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_moneybag_setting_layout;
    }

    @Override
    public void initView() {

        int type = getIntent().getIntExtra("type", 0);
        // Any type other than 0 is treated as an account change.
        String title = type == 0 ? "提现账号绑定" : "更换账号绑定";
        initTitle(title);

        accountInput = findViewById(R.id.et_input);

        findViewByIdAndCheckLoginClickListener(R.id.btn_commit);
    }

    @Override
    public void showPaymentAccountUpdateResult(String result) {
        showToast(result);
        // Closing returns to the caller, whose onResume reloads the wallet and so picks up the new
        // account.
        finish();
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.btn_commit) {
            confirmBind();
        }
    }

    /**
     * 确定绑定
     */
    private void confirmBind() {

        // Only zero-length input is rejected here; any non-empty text goes on to the confirmation
        // dialog.
        if (accountInput.getTextString().length() == 0) {
            showToast("亲,请填写要绑定的支付宝账号");
            return;
        }
        //每次重新创建,确保提示中的账号与当前输入一致
        if (tipsDialog == null || !tipsDialog.isShowing()) {
            tipsDialog = new TipsDialog(mContext)
                    .setContent(String.format("亲,请确认您是否绑定%s这个账号?", accountInput.getTextString()))
                    .setConfirmButton("确定", new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // The request is sent only from the confirm button; cancelling leaves
                            // the input untouched and sends nothing.
                            submitBind();
                        }
                    })
                    .setCancelButton("取消");
        }

        if (!tipsDialog.isShowing()) {
            tipsDialog.show();
        }
    }


    @Override
    protected MessageContentPresenter createPresenter() {
        return new MessageContentPresenter(this);
    }

    /**
     * 请求绑定账号
     */
    private void submitBind() {

        String userId = AppUtils.getUserId();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("TechId", userId);
        // Reads the field again at submit time; the dialog holds no copy of the account.
        paramsMap.put("PaymentAccount", accountInput.getTextString());
        String json = new Gson().toJson(paramsMap);

        KLog.d("json===" + json);
        mPresenter.requestPaymentAccountUpdate(true, json);
    }
}
