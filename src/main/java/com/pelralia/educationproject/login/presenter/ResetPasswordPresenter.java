/*
 * Resets a password after phone verification. The student path builds its JSON here; the teacher
 * path sends caller-built JSON to a separate endpoint. A success shows a toast and calls
 * onPasswordReset, while a failure only shows the server message.
 */
package com.pelralia.educationproject.login.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.login.contract.ResetPasswordContract;
import com.nkdxt.education.R;

import com.google.gson.Gson;
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Resets a student password from phone, code and new password, or a teacher password from
 * prebuilt params; both end in onPasswordReset.
 */
public class ResetPasswordPresenter extends PhoneCodePresenter<ResetPasswordContract.View2> implements ResetPasswordContract.Presenter {


    public ResetPasswordPresenter(ResetPasswordContract.View2 view) {
        super(view);
    }

    @Override
    public void resetPassword(boolean showDialog ,String phone, String code, String newPassword) {
        // Request fields are Phone, Code, Md5 and NewPwd. Md5 is always true, and newPassword is
        // sent exactly as passed in, with no hashing in this method.
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("Phone", phone);
        map.put("Code", code);
        map.put("Md5", true);
        map.put("NewPwd", newPassword);
        String params = new Gson().toJson(map);
        // The request goes to modifyPwdByPhoneVerify, and its response body is only logged.
        addDisposable(getApi().modifyPwdByPhoneVerify(getRequestBody(params)), new BaseObserver<String>(getView(),showDialog) {

            @Override
            public void onSuccess(String bean) {
                KLog.d("onSuccess==" + bean);
                if (isViewNull()) return;
                getView().showToast(R.string.reset_password_success);
                getView().onPasswordReset();
            }

            @Override
            public void onError(int state, String msg) {
                KLog.d("onError==" + msg);
                if (isViewNull()) return;
                // onPasswordReset is not called on failure, so the view stays on the form.
                getView().showToast(msg);
            }
        });
    }

    @Override
    public void resetTeacherPassword(boolean showDialog ,  String params) {
        // params must already be JSON built by the caller. The handling matches resetPassword
        // except for the forgetModifyTeacherPwdByPhoneVerify endpoint.
        addDisposable(getApi().forgetModifyTeacherPwdByPhoneVerify(getRequestBody(params)), new BaseObserver<String>(getView(), showDialog) {

            @Override
            public void onSuccess(String bean) {
                KLog.d("onSuccess==" + bean);
                if (isViewNull()) return;
                getView().showToast(R.string.reset_password_success);
                getView().onPasswordReset();
            }

            @Override
            public void onError(int state, String msg) {
                KLog.d("onError==" + msg);
                if (isViewNull()) return;
                getView().showToast(msg);
            }
        });
    }
}
