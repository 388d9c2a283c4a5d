/*
 * Student login screen with two modes, SMS code or password; the current mode is simply which of
 * two containers is visible. Every input change re-runs the button checks for that mode. A login
 * attempt first needs the agreement checkbox selected, then sends mode-specific JSON to
 * UserDataPresenter.loginStudent. Presenter callbacks drive the rest: onLoginSuccess stores the
 * user and opens MainActivity in a fresh task, onNeedBindPhone hands loginData to
 * BindPhoneActivity, and showPage displays an agreement page in WebViewActivity. The title's right
 * action opens the teacher login, and the Saibao variant is held to one mode.
 */
package com.pelralia.educationproject.mvp.others.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.UserBean;
import com.pelralia.educationproject.login.contract.LoginTypeContract;
import com.pelralia.educationproject.login.presenter.UserDataPresenter;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.SharedPrefsHelper;
import com.pelralia.educationproject.widget.ClearEditText;
import com.nkdxt.education.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户端登陆
 */

public class LoginNewActivity extends BaseMvpActivity<UserDataPresenter> implements LoginTypeContract.View2 {

    private ClearEditText phoneInput;
    private ClearEditText codeInput;
    private ClearEditText passwordInput;
    private TextView agreementText;
    private Button codeButton;
    private Button loginButton;
    /**
     * The visibility of smsContent and passwordContent is the only record of the current mode,
     * read by attemptLogin, updateLoginButtonState and toggleLoginMode.
     */
    private View smsContent;
    private View passwordContent;
    private View forgetPasswordButton;
    /**
     * Its selected state is the agreement flag that attemptLogin checks.
     */
    private View agreeCheckbox;
    private TextView passwordLoginButton;
    /**
     * Payload handed to BindPhoneActivity on state 5. A phone login has no third-party fields, so
     * it is an empty object that BindPhoneActivity fills with Phone, Code and PassWord.
     */
    private String loginData = "{}";

    /**
     * With isLogoutState true, the new and clear-task flags leave the login screen as the only
     * activity in a new task; otherwise it opens on top of the caller.
     */
    public static void start(Context context, boolean isLogoutState) {
        if (!isLogoutState)
            context.startActivity(new Intent(context, LoginNewActivity.class));
        else {
            Intent intent = new Intent(context, LoginNewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected UserDataPresenter createPresenter() {
        return new UserDataPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_new_layout;
    }

    @Override
    protected void initView() {
        initTitle("用户端登录", "专家端登陆");
        phoneInput = findViewById(R.id.et_phone);
        codeInput = findViewById(R.id.et_code);
        passwordInput = findViewById(R.id.et_password);
        agreementText = findViewById(R.id.tv_tips);
        findViewByIdAndClickListener(R.id.btn_pwd_status);
        smsContent = findViewById(R.id.ll_sms_content);
        passwordContent = findViewById(R.id.ll_password_content);
        passwordLoginButton = (TextView) findViewByIdAndClickListener(R.id.btn_password_login);
        forgetPasswordButton = findViewByIdAndClickListener(R.id.btn_forget_password);
        codeButton = (Button) findViewByIdAndClickListener(R.id.btn_code);
        loginButton = (Button) findViewByIdAndClickListener(R.id.btn_login);
        agreeCheckbox = findViewByIdAndClickListener(R.id.iv_agree);
        findViewByIdAndClickListener(R.id.btn_wechat);
        findViewByIdAndClickListener(R.id.btn_sina);
        findViewByIdAndClickListener(R.id.btn_qq);
        // The buttons start disabled and are re-enabled only by the text callbacks added next.
        disableLoginButtons();
        setupAgreementText();
        addTextWatchers();
        // Debug builds pre-fill the phone and password fields.
        if (AppUtils.isDebug()) {
            phoneInput.setText("13800000000");
            passwordInput.setText("your_password");
        }
        // toggleLoginMode flips whichever mode the layout starts in, and hiding the toggle keeps
        // this variant in that flipped mode.
        if (AppUtils.isSaibaoApp()) {
            toggleLoginMode();
            passwordLoginButton.setVisibility(View.GONE);
            initTitle("用户端登录");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                mPresenter.sendStudentCode(true, phoneInput.getTextString(), "2");
                break;
            case R.id.btn_forget_password:
                gotoActivity(ResetPasswordActivity.class);
                break;
            case R.id.btn_login:
                attemptLogin();
                break;
            case R.id.iv_agree:
                // Tapping flips the agreement flag.
                view.setSelected(!view.isSelected());
                break;
            case R.id.btn_password_login:
                toggleLoginMode();
                break;
            case R.id.btn_pwd_status:
                view.setSelected(!view.isSelected());
                StringUtils.setPasswordVisible(passwordInput, view.isSelected());
                break;
            case R.id.tv_right:
                // Opens the teacher login without the logout flags.
                LoginTeacherActivity.launch(mContext, false);
                break;
        }
    }

    private void disableLoginButtons() {
        loginButton.setEnabled(false);
        codeButton.setEnabled(false);
    }

    private void addTextWatchers() {
        // A single callback instance is shared by all three inputs, and each change re-runs the
        // check for the visible mode.
        ClearEditText.TextCallback textCallback = new ClearEditText.TextCallback() {
            @Override
            public void onCallBack(String text) {
                updateLoginButtonState();
            }
        };
        phoneInput.setPhoneType(textCallback);
        codeInput.setTextCallback(textCallback);
        passwordInput.setTextCallback(textCallback);
    }

    private void setupAgreementText() {
        // A transparent highlight stops a tapped link from showing a coloured background.
        agreementText.setHighlightColor(getResourcesColor(R.color.transparent));
        String tips = getResourcesString(R.string.login_tips);
        SpannableString spannableString = new SpannableString(tips);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResourcesColor(R.color.themeColor));
            }

            @Override
            public void onClick(@NonNull View widget) {
                requestAgreement(1);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResourcesColor(R.color.themeColor));
            }

            @Override
            public void onClick(@NonNull View widget) {
                requestAgreement(2);
            }
        };
        String text1 = "《用户协议》";
        String text2 = "《隐私协议》";
        // Each span is placed wherever its bracketed title first appears in login_tips, so that
        // string must contain both titles exactly as written here.
        spannableString.setSpan(clickableSpan1, tips.indexOf(text1), tips.indexOf(text1) + text1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan2, tips.indexOf(text2), tips.indexOf(text2) + text2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.setText(spannableString);
        // The ClickableSpans only get taps once LinkMovementMethod is set.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void attemptLogin() {
        // Without the agreement flag nothing is sent, whatever the button state.
        if (!agreeCheckbox.isSelected()) {
            showToast("请阅读并勾选下面的《用户协议》和《隐私协议》");
            return;
        }
        // SMS mode sends Phone, a lowercase "code" key and type 1, and passes 1 again as the
        // presenter's type argument.
        if (smsContent.getVisibility() == View.VISIBLE) {
            Map<String, Object> codeMap = new HashMap<>();
            codeMap.put("Phone", phoneInput.getTextString());
            codeMap.put("code", codeInput.getTextString());
            codeMap.put("type", 1);
            String json = new Gson().toJson(codeMap);
            mPresenter.loginStudent(true, json, 1);
        } else if (passwordContent.getVisibility() == View.VISIBLE) {
            // Password mode sends the MD5 of the typed password with Md5 set to true and type 2;
            // the plain text is never placed in the map.
            Map<String, Object> codeMap = new HashMap<>();
            codeMap.put("Phone", phoneInput.getTextString());
            codeMap.put("PassWord", StringUtils.md5(passwordInput.getTextString()));
            codeMap.put("type", 2);
            codeMap.put("Md5", true);
            String json = new Gson().toJson(codeMap);
            mPresenter.loginStudent(true, json, 2);
        }
    }

    private void updateLoginButtonState() {
        // SMS mode needs a valid phone and a 6-character code; password mode needs a valid phone
        // and a password of at least 3 characters, and leaves the code button untouched.
        if (smsContent.getVisibility() == View.VISIBLE) {
            boolean phoneValid = phoneInput.getTextString().length() == 11 && phoneInput.getTextString().startsWith("1");
            boolean canLogin = phoneValid
                    && codeInput.getTextString().length() == 6;
            loginButton.setEnabled(canLogin);
            if (codeButton.getText().toString().equals(getResourcesString(R.string.get_phone_code))) {
                codeButton.setEnabled(phoneValid);
            }
        } else if (passwordContent.getVisibility() == View.VISIBLE) {
            boolean phoneValid = phoneInput.getTextString().length() == 11 && phoneInput.getTextString().startsWith("1");
            // For example, "13800000000" with the password "abc" enables login, but "ab" does not.
            boolean canLogin = phoneValid
                    && passwordInput.getTextString().length() >= 3;
            loginButton.setEnabled(canLogin);
        }
    }

    @Override
    public Button getCodeButton() {
        return codeButton;
    }

    private void toggleLoginMode() {
        // If SMS is visible it is hidden, password shows, the toggle reads "短信登陆" and
        // forget-password appears; the reverse happens otherwise, and the buttons are rechecked
        // because each mode has different rules.
        boolean isSmsMode = smsContent.getVisibility() == View.VISIBLE;
        smsContent.setVisibility(isSmsMode ? View.GONE : View.VISIBLE);
        passwordContent.setVisibility(isSmsMode ? View.VISIBLE : View.GONE);
        passwordLoginButton.setText(isSmsMode ? "短信登陆" : "密码登录");
        forgetPasswordButton.setVisibility(isSmsMode ? View.VISIBLE : View.GONE);
        updateLoginButtonState();
    }

    private void requestAgreement(int key) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("Key", key);
        hashMap.put("IsHtml", "1");
        mPresenter.loadPage(true, new Gson().toJson(hashMap), key);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onLoginSuccess(UserBean data) {
        // The user is stored under "key_user" and the login time recorded before MainActivity
        // starts.
        SharedPrefsHelper.getInstance().put("key_user", data);
        showToast(R.string.login_success);
        SharedPrefsHelper.getInstance().putLong("key_last_login_time", System.currentTimeMillis());
        Intent intent = new Intent(mContext, MainActivity.class);
        // Clearing the task removes the login screen, so Back from MainActivity does not return to
        // it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);

    }

    @Override
    public void onNeedBindPhone() {
        Intent intent = new Intent(mContext, BindPhoneActivity.class);
        // The bind screen receives loginData as its "data" extra and merges the phone fields into
        // it.
        intent.putExtra("data", loginData);
        startActivity(intent);
    }

    @Override
    public void showPage(int key, String content) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        if (key == 1) {
            intent.putExtra("title", getResourcesString(R.string.activity_user_register));
        } else if (key == 2) {
            intent.putExtra("title", getResourcesString(R.string.activity_privacy_policy));
        }
        intent.putExtra("HtmlStr", content);
        intent.putExtra("isHtmlStr", true);
        startActivity(intent);
    }
}
