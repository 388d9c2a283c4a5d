/*
 * Provides a phone-and-password login screen. Each edit re-runs updateLoginButtonState, which
 * enables login only for a plausible phone number and password. On success, every open activity is
 * closed, the login time is stored and MainActivity is opened.
 */
package com.pelralia.educationproject.mvp.others.activity;

import android.view.View;
import android.widget.Button;

import com.pelralia.educationproject.MyApplication;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.login.contract.PasswordLoginContract;
import com.pelralia.educationproject.login.presenter.PasswordLoginPresenter;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.SharedPrefsHelper;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.ClearEditText;
import com.nkdxt.education.R;

/**
 * 密码登陆
 */
public class PasswordLoginActivity extends BaseMvpActivity<PasswordLoginPresenter>
        implements PasswordLoginContract.View2 {

    private ClearEditText phoneEditText;
    private ClearEditText passwordEditText;
    private Button        loginButton;

    // 初始化输入监听器
    private void bindInputWatchers() {
        // Both fields call the same check on every change.
        phoneEditText.setPhoneType(new ClearEditText.TextCallback() {
            @Override
            public void onCallBack(String text) {
                updateLoginButtonState();
            }
        });

        passwordEditText.setTextCallback(new ClearEditText.TextCallback() {
            @Override
            public void onCallBack(String text) {
                updateLoginButtonState();
            }
        });
    }

    // 检查输入是否有效并更新登录按钮状态
    private void updateLoginButtonState() {
        // Valid input is an 11-digit number starting with 1 plus a password of at least 3
        // characters. For example, 13800000004 with abc enables the button, but 1380000000 does
        // not.
        boolean isPhoneValid = phoneEditText.getTextString().length() == 11 &&
                phoneEditText.getTextString().startsWith("1");
        boolean isPasswordValid = passwordEditText.getTextString().length() >= 3;

        loginButton.setEnabled(isPhoneValid && isPasswordValid);
    }

    @Override
    public void onLoginSuccess() {
        // Closes every open activity through the application and stores the login time before
        // opening MainActivity, so no login screen is left behind it.
        MyApplication.getInstance().finishAllActivities();
        SharedPrefsHelper.getInstance().putLong("key_last_login_time", System.currentTimeMillis());
        gotoActivity(MainActivity.class);
    }

    @Override
    protected void initView() {
        initTitle(R.string.activity_title_password_login);

        // 初始化控件
        phoneEditText = findViewById(R.id.et_phone);
        passwordEditText = findViewById(R.id.et_password);
        // loginButton must be assigned before the updateLoginButtonState call below, which leaves
        // it disabled while the fields are empty.
        loginButton = (Button) findViewByIdAndClickListener(R.id.btn_login);
        findViewByIdAndClickListener(R.id.btn_pwd_status);
        findViewByIdAndClickListener(R.id.btn_forget_password);
        // 初始化登录按钮状态
        updateLoginButtonState();
        // 绑定输入监听
        bindInputWatchers();

        if (AppUtils.isDebug()) {
            phoneEditText.setText("13800000003");
            passwordEditText.setText("PASSWORD_3");
            passwordEditText.setText("PASSWORD_4");
            phoneEditText.setText("13800000004");
            passwordEditText.setText("PASSWORD_5");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The presenter receives the phone and the password exactly as typed.
            case R.id.btn_login:
                // 执行登录逻辑
                mPresenter.loginByPassword(
                        true,
                        phoneEditText.getTextString(),
                        passwordEditText.getTextString()
                );
                break;

            case R.id.btn_pwd_status:
                // 切换密码可见性
                v.setSelected(!v.isSelected());
                // The eye icon's selected state decides whether the password is shown or masked.
                StringUtils.setPasswordVisible(passwordEditText, v.isSelected());
                break;

            // Opens the reset screen without the teacher extra, so it falls back to the student
            // flow.
            case R.id.btn_forget_password:
                // 跳转忘记密码
                gotoActivity(ResetPasswordActivity.class);
                break;

            default:
                break;
        }
    }

    @Override
    protected PasswordLoginPresenter createPresenter() {
        // Ties the presenter to this view.
        return new PasswordLoginPresenter(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_password_login_layout;
    }
}
