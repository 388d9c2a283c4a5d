/*
 * Logs in a student and loads page text by key for a UserDataContract view. A successful login
 * stores the user, tagged with the caller's login type, under "key_user". A failure with state 5
 * sends the view to phone binding instead.
 */
package com.pelralia.educationproject.login.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.bean.UserBean;
import com.pelralia.educationproject.login.contract.UserDataContract;
import com.pelralia.educationproject.utils.SharedPrefsHelper;
import com.nkdxt.education.R;

import com.socks.library.KLog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginTypePresenter extends PhoneCodePresenter<UserDataContract.View2> implements UserDataContract.Presenter {

    public LoginTypePresenter(UserDataContract.View2 view) {
        super(view);
    }

    @Override
    public void loadPage(boolean showDialog ,String params, int key) {
        // The key is only carried through to showPage, so the view can tell which page arrived. A
        // failure shows a toast and never calls showPage.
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
        // Builds the JSON body directly with an explicit UTF-8 JSON media type instead of using
        // getRequestBody.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),params);
        addDisposable(getApi().loginStudent(requestBody), new BaseObserver<UserBean>(getView() ,showDialog) {

            @Override
            public void onSuccess(UserBean user) {
                KLog.d("onSuccess==" + user);
                if (isViewNull()) return;
                // A null user is dropped silently: no toast, no save and no callback.
                if(null!= user){
                    // loginType comes from the caller and is set on the user before saving, so the
                    // stored user carries it.
                    user.setLoginType(loginType);
                    SharedPrefsHelper.getInstance().put("key_user", user);
                    getView().showToast(R.string.login_success);
                    getView().onLoginSuccess();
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
