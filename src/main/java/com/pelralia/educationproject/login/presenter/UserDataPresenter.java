/*
 * Logs in a student and loads page text by key for a LoginTypeContract view. A successful login
 * hands the returned user straight to onLoginSuccess. A failure with state 5 sends the view to
 * phone binding instead.
 */
package com.pelralia.educationproject.login.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.bean.UserBean;
import com.pelralia.educationproject.login.contract.LoginTypeContract;
import com.nkdxt.education.R;

import com.socks.library.KLog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Login for LoginTypeContract views: hands the returned user to the view but does not store it.
 */
public class UserDataPresenter extends PhoneCodePresenter<LoginTypeContract.View2> implements LoginTypeContract.Presenter {

    public UserDataPresenter(LoginTypeContract.View2 view) {
        super(view);
    }

    @Override
    public void loadPage(boolean showDialog ,String params, int key) {
        // The key is carried through to showPage unchanged. A failure shows a toast and never
        // calls showPage.
        addDisposable(getApi().getSystemInfoByKey(getRequestBody(params)), JsonType.DATA, new BaseObserver<String>(getView(),showDialog) {

            @Override
            public void onSuccess(String json) {
                KLog.d("onSuccess==" + json);
                if (isViewNull()) return;
                getView().showPage(key , json);
            }

            @Override
            public void onError(int state, String msg) {
                KLog.d("onError==" + msg);
                if (isViewNull()) return;
                getView().showToast(msg);
            }
        });
    }

    @Override
    public void loginStudent(boolean showDialog , String params, final int loginType) {
        // Builds the JSON body with an explicit UTF-8 JSON media type instead of using
        // getRequestBody.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),params);
        addDisposable(getApi().loginStudent(requestBody), new BaseObserver<UserBean>(getView() ,showDialog) {

            @Override
            public void onSuccess(UserBean user) {
                KLog.d("onSuccess==" + user);
                if (isViewNull()) return;
                // A null user is dropped with no callback, so the view hears nothing in that case.
                if(null!= user){
                    // The user object is passed as returned, without a login type set on it.
                    getView().onLoginSuccess(user);
                }
            }

            @Override
            public void onError(int state, String msg) {
                KLog.d("onError==" + msg);
                if (isViewNull()) return;
                //5: 未绑定手机号
                if(5 == state){
                    getView().showToast(R.string.please_bind_phone);
                    getView().onNeedBindPhone();
                }else{
                    getView().showToast(msg);
                }
            }
        });
    }

}
