/*
 * Resets a password with an SMS code, for either teachers or students. The isTeacher flag, read
 * from the launch intent, picks which presenter calls send the code and the reset. The three field
 * watchers run updateResetButtonState, which enables reset only when the phone, code and new
 * password all pass. The presenter closes the screen through onPasswordReset once the reset
 * succeeds.
 */
package com.pelralia.educationproject.mvp.others.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.login.contract.ResetPasswordContract;
import com.pelralia.educationproject.login.presenter.ResetPasswordPresenter;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.ClearEditText;
import com.nkdxt.education.R;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 重置密码
 */
public class ResetPasswordActivity extends BaseMvpActivity<ResetPasswordPresenter>
        implements ResetPasswordContract.View2 {

    private ClearEditText phoneEditText;
    private ClearEditText codeEditText;
    private ClearEditText passwordEditText;
    private Button codeButton;
    private Button resetButton;

    /**
     * Read once in initView; it chooses between the teacher and student calls for both the code
     * request and the reset.
     */
    private boolean isTeacher;

    /**
     * Both buttons start disabled and are turned on only by updateResetButtonState.
     */
    private void disableButtons() {
        resetButton.setEnabled(false);
        codeButton.setEnabled(false);
    }

    private void bindInputWatchers() {
        phoneEditText.setPhoneType(new ClearEditText.TextCallback() {
            @Override
            public void onCallBack(String text) {
                updateResetButtonState();
            }
        });

        codeEditText.setTextCallback(new ClearEditText.TextCallback() {
            @Override
            public void onCallBack(String text) {
                updateResetButtonState();
            }
        });

        passwordEditText.setTextCallback(new ClearEditText.TextCallback() {
            @Override
            public void onCallBack(String text) {
                updateResetButtonState();
            }
        });
    }

    private void updateResetButtonState() {
        // Reset needs an 11-digit phone starting with 1, a 6-character code and a password of at
        // least 3 characters; for example, 13800000001, 123456 and abc pass.
        boolean hasPhoneInput = phoneEditText.getTextString().length() == 11 &&
                phoneEditText.getTextString().startsWith("1");

        boolean hasCompleteInput = hasPhoneInput &&
                codeEditText.getTextString().length() == 6 &&
                passwordEditText.getTextString().length() >= 3;

        resetButton.setEnabled(hasCompleteInput);

        // The code button is changed only while it shows the get_phone_code label; while it shows
        // other text, its enabled state is left as it is.
        if (codeButton.getText().toString().equals(getResourcesString(R.string.get_phone_code))) {
            codeButton.setEnabled(hasPhoneInput);
        }
    }

    /**
     * The teacher flag travels as an intent extra, and initView reads it as false when it is
     * missing.
     */
    public static void launch(Context context, boolean isTeacher) {
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        intent.putExtra("isTeacher", isTeacher);
        context.startActivity(intent);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    protected void initView() {
        // The title reflects the chosen flow.
        isTeacher = getIntent().getBooleanExtra("isTeacher", false);
        String title = isTeacher ? "专家端找回密码" : "用户端找回密码";
        initTitle(title);

        phoneEditText = findViewById(R.id.et_phone);
        codeEditText = findViewById(R.id.et_code);
        passwordEditText = findViewById(R.id.et_password);
        codeButton = (Button) findViewByIdAndClickListener(R.id.btn_code);
        resetButton = (Button) findViewByIdAndClickListener(R.id.btn_reset);
        findViewByIdAndClickListener(R.id.btn_pwd_status);

        // Buttons are disabled before the watchers are bound, so they stay off until the first
        // valid edit.
        disableButtons();

        bindInputWatchers();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Teacher and student code requests use different presenter calls with different type
            // strings.
            case R.id.btn_code:
                if (isTeacher) {
                    mPresenter.sendTeacherCode(true,phoneEditText.getTextString(), "1");
                } else {
                    mPresenter.sendStudentCode(true,phoneEditText.getTextString(), "2");
                }
                break;

            case R.id.btn_reset:
                // A teacher reset is sent as JSON with Md5 set to true and the MD5 digest of the
                // new password; a student reset passes the phone, code and digested password as
                // separate arguments.
                if (isTeacher) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("Phone", phoneEditText.getTextString());
                    params.put("Code", codeEditText.getTextString());
                    params.put("Md5", true);
                    params.put("NewPwd",  StringUtils.md5(passwordEditText.getTextString()));
                    String json = new Gson().toJson(params);
                    mPresenter.resetTeacherPassword(true, json);
                } else {
                    mPresenter.resetPassword(
                            true,
                            phoneEditText.getTextString(),
                            codeEditText.getTextString(),
                            StringUtils.md5(passwordEditText.getTextString())
                    );
                }
                break;

            case R.id.btn_pwd_status:
                view.setSelected(!view.isSelected());
                StringUtils.setPasswordVisible(passwordEditText, view.isSelected());
                break;
        }
    }

    @Override
    public void onPasswordReset() {
        // Closes this screen once the presenter reports success, returning to whatever screen
        // launched it.
        finish();
    }

    @Override
    public Button getCodeButton() {
        return codeButton;
    }

    @Override
    protected ResetPasswordPresenter createPresenter() {
        return new ResetPasswordPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_password_reset_layout;
    }
}
