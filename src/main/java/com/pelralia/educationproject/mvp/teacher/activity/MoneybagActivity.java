/*
 * Shows the signed-in teacher's wallet balance and routes the action button either to binding a
 * withdrawal account or to withdrawing. Each time the screen resumes, requestWalletInfo sends the
 * user id to the presenter. The presenter answers through showWallet, which stores the wallet and
 * enables the button. The stored wallet is what goWithdrawOrSetting checks to decide where to go.
 * The flow runs on resume, so returning from the bind or withdraw screens reloads the balance and
 * the button label.
 */
package com.pelralia.educationproject.mvp.teacher.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.socks.library.KLog;

import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.TeacherWalletBean;
import com.pelralia.educationproject.mvp.teacher.contract.TeacherWalletContract;
import com.pelralia.educationproject.teacher.presenter.TeacherWalletPresenter;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.StringUtils;
import com.nkdxt.education.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述:我的钱包界面
 * <p>
 * 类名:MoneybagActivity
 */
public class MoneybagActivity extends BaseMvpActivity<TeacherWalletPresenter> implements TeacherWalletContract.View2 {


    /**
     * 余额
     */
    private TextView balanceView;
    /**
     * 提现按钮
     */
    private TextView commitButton;
    /**
     * Last wallet received from showWallet; stays null until the first successful response, and
     * click handling ignores taps until then.
     */
    private TeacherWalletBean walletBean;

    public static void start(Context context) {

        Intent intent = new Intent(context, MoneybagActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_moneybag_layout;
    }

    @Override
    public void initView() {

        initTitle("我的钱包", "流水");

        balanceView = findViewById(R.id.tv_money);

        commitButton = (TextView) findViewByIdAndClickListener(R.id.btn_commit);
        // Kept disabled until showWallet receives a non-null wallet, so the button cannot act on a
        // wallet that has not loaded.
        commitButton.setEnabled(false);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_right:
                //点击流水
                MoneybagWaterbillsActivity.start(mContext);
                break;
            case R.id.btn_commit:
                //提现
                goWithdrawOrSetting();
                break;
            default:
                break;
        }
    }

    /**
     * 跳转绑定账号或者提现界面
     */
    private void goWithdrawOrSetting() {

        // Second guard behind the disabled button: without a loaded wallet there is no account to
        // inspect.
        if (walletBean == null) {
            return;
        }

        String paymentAccount = walletBean.getPaymentAccount();
        // An empty or null account means none is bound yet, so the bind screen opens with its
        // default type 0 ("bind" title).
        if (TextUtils.isEmpty(paymentAccount)) {
            //显示设置账号界面
            MoneybagSettingActivity.start(mContext);
        } else {
            //显示提现界面
            MoneybagWithdrawActivity.start(mContext);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just once, so a newly bound account or a finished withdrawal
        // is reflected when the user comes back here.
        requestWalletInfo();
    }

    @Override
    protected TeacherWalletPresenter createPresenter() {
        return new TeacherWalletPresenter(this);
    }

    @Override
    public void showWallet(TeacherWalletBean teacher) {

        if (teacher != null) {

            // After the first non-null wallet, requestWalletInfo passes false instead of true to
            // the presenter for every later reload.
            isInitData = true;

            commitButton.setEnabled(true);
            walletBean = teacher;
            //余额
            balanceView.setText(StringUtils.formatPrice(teacher.getAmount()));

            //如果有设置提现账号则显示提现,否则显示去设置
            if (!TextUtils.isEmpty(teacher.getPaymentAccount())) {

                commitButton.setText("提现");
            } else {

                commitButton.setText("去绑定您的提现账号");
            }
        }
    }

    /**
     * 请求钱包信息
     */
    private void requestWalletInfo() {
        String userId = AppUtils.getUserId();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("TechId", userId);
        String json = new Gson().toJson(paramsMap);

        KLog.d("json===" + json);
        // The first argument is the negation of isInitData: true until showWallet has received a
        // wallet, then false on each later resume.
        mPresenter.requestWallet(!isInitData, json);
    }
}
