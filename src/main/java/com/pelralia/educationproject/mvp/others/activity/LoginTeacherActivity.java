/*
 * Provides the expert-side login screen, with two modes: an SMS code or a password. Whichever of
 * the two input panels is visible decides how input is checked and what submitLogin sends. All
 * three text fields share one watcher, which re-runs updateLoginButtonState to switch the login
 * and code buttons on or off. Both the login request and the agreement page requests go through
 * UserInfoPresenter. The presenter answers through onLoginSuccess, which stores the user and
 * restarts the app at MainActivity, or through showPage, which opens the returned HTML in
 * WebViewActivity.
 */
package com.pelralia.educationproject.mvp.others.activity;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.UserBean;
import com.pelralia.educationproject.login.contract.UserInfoContract;
import com.pelralia.educationproject.login.presenter.UserInfoPresenter;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.SharedPrefsHelper;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.ClearEditText;
import com.nkdxt.education.R;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 专家端登录界面
 */
public class LoginTeacherActivity extends BaseMvpActivity<UserInfoPresenter> implements UserInfoContract.View2 {
    /**
     * All fields are bound in initView. Whichever of smsContent and passwordContent is VISIBLE is
     * the current login mode that submitLogin, updateLoginButtonState and toggleLoginMode all
     * read.
     */
    private ClearEditText  codeEditText;
    private ClearEditText  passwordEditText;
    private ClearEditText  phoneEditText;
    private TextView tipsText;
    private View           agreeIcon;
    private TextView       switchLoginText;
    private View           forgetPasswordButton;
    private View           passwordContent;
    private View           smsContent;
    private Button         codeButton;
    private Button loginButton;

    /**
     * Both buttons start disabled, and only updateLoginButtonState turns them on, once the input
     * is valid.
     */
    private void disableButtons() {
        loginButton.setEnabled(false);
        codeButton.setEnabled(false);
    }

    private void bindInputWatchers() {
        // One shared callback serves all three fields, so any edit re-runs the full check for
        // whichever mode is showing.
        ClearEditText.TextCallback watcher = new ClearEditText.TextCallback() {
            @Override
            public void onCallBack(String text) {
                updateLoginButtonState();
            }
        };
        phoneEditText.setPhoneType(watcher);
        codeEditText.setTextCallback(watcher);
        passwordEditText.setTextCallback(watcher);
    }

    private void setAgreementLinks() {
        // A transparent highlight hides the background flash Android draws on a tapped link.
        tipsText.setHighlightColor(getResourcesColor(R.color.transparent));
        String tipText = getResourcesString(R.string.login_tips);
        SpannableString spannableString = new SpannableString(tipText);
        // Each span covers the exact position of its bracketed title inside login_tips, so the
        // string must contain both titles: indexOf returns -1 otherwise, and setSpan rejects a
        // negative start. Each span opens its agreement through requestAgreement and paints its
        // text in themeColor.
        spannableString.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View view) {
                                requestAgreement(1);
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint textPaint) {
                                super.updateDrawState(textPaint);
                                textPaint.setColor(getResourcesColor(R.color.themeColor));
                            }
                        }
                , tipText.indexOf("《用户协议》"), tipText.indexOf("《用户协议》") + "《用户协议》".length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View view) {
                                requestAgreement(2);
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint textPaint) {
                                super.updateDrawState(textPaint);
                                textPaint.setColor(getResourcesColor(R.color.themeColor));
                            }
                        }
                , tipText.indexOf("《隐私协议》"), tipText.indexOf("《隐私协议》") + "《隐私协议》".length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        tipsText.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpans are drawn but never receive taps.
        tipsText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void submitLogin() {
        // The selected state of the agreement icon, toggled in onClick, is the consent flag;
        // nothing is sent until it is set.
        if (!agreeIcon.isSelected()) {
            showToast("请阅读并勾选下面的《用户协议》和《隐私协议》");
            return;
        }
        // SMS mode sends the phone and code as JSON with type 1, and the same 1 goes to the
        // presenter as its third argument.
        if (smsContent.getVisibility() == View.VISIBLE) {
            Map<String, Object> params = new HashMap<>();
            params.put("Phone", phoneEditText.getTextString());
            params.put("code", codeEditText.getTextString());
            params.put("type", 1);
            String json = new Gson().toJson(params);
            mPresenter.loginTeacher(true, json,1
            );
        } else if (passwordContent.getVisibility() == View.VISIBLE) {
            // Password mode sends only the MD5 digest of the typed password, with Md5 set to true
            // and type 2. If neither panel is visible, nothing is submitted.
            Map<String, Object> params = new HashMap<>();
            params.put("Phone", phoneEditText.getTextString());
            params.put("Md5", true);
            params.put("PassWord", StringUtils.md5(passwordEditText.getTextString()));
            params.put("type", 2);
            String json = new Gson().toJson(params);
            mPresenter.loginTeacher(
                    true,
                    json,
                    2
            );

        }
    }

    private void updateLoginButtonState() {

        // SMS mode needs an 11-digit number starting with 1 and a 6-character code. For example,
        // 13800000001 with 123456 enables login, while a 10-digit number disables both buttons.
        if (smsContent.getVisibility() == View.VISIBLE) {
            boolean hasPhoneNumber = phoneEditText.getTextString().length() == 11 && phoneEditText.getTextString().startsWith("1");
            boolean hasVerificationCode = hasPhoneNumber && codeEditText.getTextString().length() == 6;
            loginButton.setEnabled(hasVerificationCode);

            // The code button is changed only while it shows the get_phone_code label; while it
            // shows any other text, its enabled state is left as it is.
            if (codeButton.getText().toString().equals(getResourcesString(R.string.get_phone_code))) {
                codeButton.setEnabled(hasPhoneNumber);
            }
        } else if (passwordContent.getVisibility() == View.VISIBLE) {
            boolean hasPhoneNumber = phoneEditText.getTextString().length() == 11 && phoneEditText.getTextString().startsWith("1");
            // Password mode needs a valid phone number and at least 3 password characters.
            loginButton.setEnabled(hasPhoneNumber && passwordEditText.getTextString().length() >= 3);
        }
    }

    private void toggleLoginMode() {

        // Swaps the two panels. Leaving SMS mode shows the password panel and the forgot-password
        // link, and labels the switch 短信登陆 as the way back; going the other way hides the link
        // again.
        boolean isPhoneLoginMode = smsContent.getVisibility() == View.VISIBLE;
        smsContent.setVisibility(isPhoneLoginMode ? View.GONE : View.VISIBLE);
        passwordContent.setVisibility(isPhoneLoginMode ? View.VISIBLE : View.GONE);
        switchLoginText.setText(isPhoneLoginMode ? "短信登陆" : "密码登录");
        forgetPasswordButton.setVisibility(isPhoneLoginMode ? View.VISIBLE : View.GONE);
        // Re-checks the input because each mode has its own rules; without this the login button
        // would keep the state from the previous mode.
        updateLoginButtonState();
    }

    /**
     * 协议页面 1用户协议;2隐私协议
     */
    private void requestAgreement(int key) {
        // The presenter answers through showPage with the same key, and that key picks the page
        // title.
        Map<String, Object> map = new HashMap<>();
        map.put("Key", key);
        map.put("IsHtml", "1");
        mPresenter.loadPage(true, new Gson().toJson(map), key);
    }

    @Override
    protected void initView() {
        initTitle("专家端登陆", "注册");
        phoneEditText = findViewById(R.id.et_phone);
        codeEditText = findViewById(R.id.et_code);
        passwordEditText = findViewById(R.id.et_password);
        tipsText = findViewById(R.id.tv_tips);
        findViewByIdAndClickListener(R.id.btn_pwd_status);
        smsContent = findViewById(R.id.ll_sms_content);
        passwordContent = findViewById(R.id.ll_password_content);
        switchLoginText = (TextView) findViewByIdAndClickListener(R.id.btn_password_login);
        forgetPasswordButton = findViewByIdAndClickListener(R.id.btn_forget_password);
        codeButton = (Button) findViewByIdAndClickListener(R.id.btn_code);
        loginButton = (Button) findViewByIdAndClickListener(R.id.btn_login);
        agreeIcon = findViewByIdAndClickListener(R.id.iv_agree);
        findViewByIdAndClickListener(R.id.btn_wechat);
        findViewByIdAndClickListener(R.id.btn_sina);
        findViewByIdAndClickListener(R.id.btn_qq);
        // Buttons are disabled before the watchers are bound, so they stay off until the first
        // valid edit.
        disableButtons();
        setAgreementLinks();
        bindInputWatchers();

        if (AppUtils.isDebug()) {
            phoneEditText.setText("13800000001");
            phoneEditText.setText("13800000002");
            passwordEditText.setText("PASSWORD_1");
            phoneEditText.setText("13800000003");
            passwordEditText.setText("PASSWORD_2");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                // Asks for an SMS code for the typed number; the presenter can reach this button
                // through getCodeButton.
                mPresenter.sendTeacherCode(true, phoneEditText.getTextString(),"2");
                break;
            case R.id.iv_agree:
                view.setSelected(!view.isSelected());
                break;
            case R.id.btn_login:
                submitLogin();
                break;
            case R.id.btn_pwd_status:
                // Flips the eye icon's selected state and then shows or masks the password to
                // match it.
                view.setSelected(!view.isSelected());
                StringUtils.setPasswordVisible(passwordEditText, view.isSelected());
                break;
            case R.id.btn_password_login:
                toggleLoginMode();
                break;
            case R.id.btn_forget_password:
                // Passing true opens the reset screen in its teacher flow.
                ResetPasswordActivity.launch(mContext, true);
                break;
            case R.id.tv_right:
                // The tv_right click opens teacher registration.
                TeacherRegisterActivity.start(mContext);
                break;

            default:
                break;
        }

    }

    @Override
    public Button getCodeButton() {
        return codeButton;
    }

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_login_teacher_layout;
    }

    /**
     * With isTeacher true, the screen starts in a new task and the existing task is cleared, so
     * Back has nothing to return to; with false, it is simply pushed onto the current stack.
     */
    public static void launch(Context context, boolean isTeacher) {
        if (!isTeacher) {
            Intent intent = new Intent(context, LoginTeacherActivity.class);
            context.startActivity(intent);
        } else {

            Intent intent = new Intent(context, LoginTeacherActivity.class);
            // 新建任务栈并清空原有的任务栈
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);

        }

    }

    @Override
    public void onLoginSuccess(UserBean userBean) {
        showToast(R.string.login_success);
        // User type 1 is set before saving, so the stored user carries it.
        userBean.setUserType(1);
        //保存用户信息
        SharedPrefsHelper.getInstance().put("key_user", userBean);
        // The login time is saved next to the user. MainActivity then replaces the whole task, so
        // Back cannot return to the login screen.
        SharedPrefsHelper.getInstance().putLong("key_last_login_time", System.currentTimeMillis());
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public void showPage(int key, String content) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        // Key 1 picks the user-agreement title and key 2 the privacy-policy title; any other key
        // opens the page with no title extra. The content is always passed as an HTML string.
        if (key == 1) {
            intent.putExtra("title", getResourcesString(R.string.activity_user_register));
        } else if (key == 2) {
            intent.putExtra("title", getResourcesString(R.string.activity_privacy_policy));
        }
        intent.putExtra("HtmlStr", content);
        intent.putExtra("isHtmlStr", true);
        startActivity(intent);
    }

    @Override
    public Context getContext() {
        // Returns the activity itself as the presenter's context.
        return this;
    }
}
