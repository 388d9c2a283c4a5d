/*
 * Sends a prebuilt student registration request. On success it saves the returned user in
 * SharedPrefsHelper under "key_user" and then tells the view.
 */
package com.pelralia.educationproject.login.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.bean.UserBean;
import com.pelralia.educationproject.login.contract.LoginContract;
import com.pelralia.educationproject.utils.SharedPrefsHelper;
import com.nkdxt.education.R;

import com.socks.library.KLog;

/**
 * Registers and logs in a student from the bind-phone screen; phone-code sending and the countdown
 * come from PhoneCodePresenter.
 */
public class LoginPresenter extends PhoneCodePresenter<LoginContract.View2> implements LoginContract.Presenter {


    public LoginPresenter(LoginContract.View2 view) {
        super(view);
    }

    @Override
    public void registerStudent(boolean showDialog ,String params) {
        // params must already be JSON; getRequestBody wraps it, and showDialog is passed on to
        // BaseObserver.
        addDisposable(getApi().registerStudent(getRequestBody(params)), new BaseObserver<UserBean>(getView(),showDialog) {

            @Override
            public void onSuccess(UserBean bean) {
                KLog.d("onSuccess==" + bean);
                // The view can be detached while the request is in flight, so each callback
                // returns early in that case.
                if (isViewNull()) return;
                getView().showToast(R.string.login_success);
                // The user is saved before onLoginSuccess, so it is already stored when the view
                // reacts.
                SharedPrefsHelper.getInstance().put("key_user", bean);
                getView().onLoginSuccess();
            }

            @Override
            public void onError(int state, String msg) {
                KLog.d("onError==" + msg);
                if (isViewNull()) return;
                // The server message is shown as is.
                getView().showToast(msg);
            }
        });
    }
}
