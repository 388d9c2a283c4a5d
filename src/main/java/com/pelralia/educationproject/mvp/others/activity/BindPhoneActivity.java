/*
 * Binds a phone number to an account. The JSON handed in through the "data" extra is extended with
 * the entered phone, code and password, then passed to LoginPresenter.registerStudent. The text
 * callbacks on the three inputs keep the send-code and submit buttons enabled only while the
 * inputs pass their length checks. On success every activity is finished, the login time is stored
 * and MainActivity opens. When the screen is destroyed, the WeChat, QQ or Weibo authorization
 * picked by the data's "Type" is deleted through UMShareAPI, unless a successful bind has cleared
 * that type.
 */
package com.pelralia.educationproject.mvp.others.activity;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.pelralia.educationproject.MyApplication;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.login.contract.LoginContract;
import com.pelralia.educationproject.login.presenter.LoginPresenter;
import com.pelralia.educationproject.utils.SharedPrefsHelper;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.ClearEditText;
import com.nkdxt.education.R;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.socks.library.KLog;

/**
 * 绑定手机号
 */

public class BindPhoneActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View2 {

    private ClearEditText phoneInput;
    private ClearEditText codeInput;
    private ClearEditText passwordInput;
    private Button codeButton;
    private Button resetButton;
    /**
     * Raw JSON from the "data" extra, or null when the extra is absent; submitBind replaces it
     * with the merged JSON, so a later submit parses the merged object and overwrites the same
     * three keys.
     */
    private String bindData;
    /**
     * The "Type" value read once in initView; onDestroy uses it to choose which platform
     * authorization to delete, and onLoginSuccess resets it to -1 so nothing is deleted.
     */
    private int loginType = -1;

    /**
     * Exposes the send-code button through the View2 contract.
     */
    @Override
    public Button getCodeButton() {
        return codeButton;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone_layout;
    }

    @Override
    protected void initView() {
        initTitle(R.string.activity_title_bind_phone);
        phoneInput = findViewById(R.id.et_phone);
        codeInput = findViewById(R.id.et_code);
        passwordInput = findViewById(R.id.et_password);
        codeButton = (Button) findViewByIdAndClickListener(R.id.btn_code);
        resetButton = (Button) findViewByIdAndClickListener(R.id.btn_reset);
        findViewByIdAndClickListener(R.id.btn_pwd_status);
        // bindData must be read before readLoginType, which parses it.
        bindData = getIntent().getStringExtra("data");
        loginType = readLoginType();
        // Both buttons start disabled, and only the text callbacks added next can enable them.
        disableButtons();
        addTextWatchers();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                // Only reachable while enabled, which updateButtonStates allows only for an
                // 11-character phone starting with "1".
                mPresenter.sendStudentCode(true, phoneInput.getTextString(), "2");
                break;
            case R.id.btn_pwd_status:
                // The selected state doubles as the visibility flag: selected means the password
                // is shown as plain text.
                view.setSelected(!view.isSelected());
                StringUtils.setPasswordVisible(passwordInput, view.isSelected());
                break;
            case R.id.btn_reset:
                submitBind();
                break;
            default:
                break;
        }
    }

    private void submitBind() {
        // Without handed-in data there is nothing to extend, so the screen closes without calling
        // the presenter.
        if (bindData == null) {
            finish();
            return;
        }
        try {
            // Existing keys in the data are kept and Phone, Code and PassWord are added or
            // overwritten; if parsing fails the trace is printed and the unchanged bindData is
            // still sent below.
            JSONObject jsonObject = new JSONObject(bindData);
            jsonObject.put("Phone", phoneInput.getTextString());
            jsonObject.put("Code", codeInput.getTextString());
            jsonObject.put("PassWord", passwordInput.getTextString());
            bindData = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.registerStudent(true, bindData);
    }

    private int readLoginType() {
        try {
            JSONObject jsonObject = new JSONObject(bindData);
            // A "Type" that is absent or not an int gives -1 through optInt's default, and any
            // parse exception also ends in -1.
            return jsonObject.optInt("Type", -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    private void disableButtons() {
        resetButton.setEnabled(false);
        codeButton.setEnabled(false);
    }

    private void addTextWatchers() {
        // All three inputs re-run updateButtonStates on every change; the phone field registers
        // through setPhoneType instead of setTextCallback.
        phoneInput.setPhoneType(new ClearEditText.TextCallback() {
            @Override
            public void onCallBack(String text) {
                updateButtonStates();
            }
        });
        codeInput.setTextCallback(new ClearEditText.TextCallback() {
            @Override
            public void onCallBack(String text) {
                updateButtonStates();
            }
        });
        passwordInput.setTextCallback(new ClearEditText.TextCallback() {
            @Override
            public void onCallBack(String text) {
                updateButtonStates();
            }
        });
    }

    private void updateButtonStates() {
        // "13800000000" has 11 characters and starts with "1", so it passes; "2380000000" fails on
        // both counts.
        boolean phoneValid = phoneInput.getTextString().length() == 11 && phoneInput.getTextString().startsWith("1");
        boolean canLogin = phoneValid
                && codeInput.getTextString().length() == 6
                && passwordInput.getTextString().length() >= 3;
        resetButton.setEnabled(canLogin);
        // The code button is re-enabled only while its label equals the get_phone_code string;
        // while it shows any other text, its enabled state is left alone here.
        if (codeButton.getText().toString().equals(getResourcesString(R.string.get_phone_code))) {
            codeButton.setEnabled(phoneValid);
        }
    }

    private void clearShareOauth(int loginType) {
        // DOUBAN serves as a "no platform" marker: any type other than 3, 4 or 5, including -1,
        // keeps it and skips deleteOauth.
        SHARE_MEDIA share_media = SHARE_MEDIA.DOUBAN;
        switch (loginType) {
            case 3://微信
                share_media = SHARE_MEDIA.WEIXIN;
                break;
            case 4://QQ
                share_media = SHARE_MEDIA.QQ;
                break;
            case 5://微博
                share_media = SHARE_MEDIA.SINA;
                break;
        }
        if (share_media != SHARE_MEDIA.DOUBAN) {
            // Every listener callback only logs; nothing in the activity depends on the outcome.
            UMShareAPI.get(this).deleteOauth(this,
                    share_media, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    KLog.d("share_media=onStart==" + share_media.toString());
                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    KLog.d("share_media===" + share_media.toString());
                    if (map != null) {
                        KLog.d("share_media===" + map.toString());
                    }
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    KLog.d("share_media=onError==" + share_media.toString());
                    KLog.d("share_media=onError==" + throwable.toString());
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    KLog.d("share_media=onCancel==" + share_media.toString());

                }
            });
        }
    }

    @Override
    public void onLoginSuccess() {
        // After a successful bind, -1 makes onDestroy skip deleting the third-party authorization.
        loginType = -1;
        MyApplication.getInstance().finishAllActivities();
        SharedPrefsHelper.getInstance().putLong("key_last_login_time", System.currentTimeMillis());
        gotoActivity(MainActivity.class);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * The parent's onDestroy runs first, then the authorization for loginType is cleared.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearShareOauth(loginType);
    }
}
