/*
 * Logs in a teacher and loads agreement page text by key. A successful login hands the user to the
 * view, a failed one shows the server message, and a failed page load shows a toast without
 * calling showPage.
 */
package com.pelralia.educationproject.login.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.bean.UserBean;
import com.pelralia.educationproject.login.contract.UserInfoContract;

import com.socks.library.KLog;

/**
 * Teacher login screen: logs in through loginTeacher and loads agreement pages; it never stores the
 * user.
 */
public class UserInfoPresenter extends PhoneCodePresenter<UserInfoContract.View2> implements UserInfoContract.Presenter {

    public UserInfoPresenter(UserInfoContract.View2 view) {
        super(view);
    }


    @Override
    public void loadPage(boolean showDialog ,String params, int key) {
        // getSystemInfoByKey is the same endpoint the student screens use for pages. The key is
        // only carried through to showPage.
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
    public void loginTeacher(boolean showDialog , String params, int loginType) {
        // params must already be JSON, and getRequestBody wraps it for the loginTeacher endpoint.
        addDisposable(getApi().loginTeacher(getRequestBody(params)), new BaseObserver<UserBean>(getView() ,showDialog) {

            @Override
            public void onSuccess(UserBean user) {
                KLog.d("onSuccess==" + user);
                if (isViewNull()) return;
                // A null user is dropped with no callback.
                if(null!= user){
                    getView().onLoginSuccess(user);
                }
            }

            @Override
            public void onError(int state, String msg) {
                KLog.d("onError==" + msg);
                if (isViewNull()) return;
                // Every error state just shows the server message; there is no state-5 bind-phone
                // branch here, unlike the student login.
                getView().showToast(msg);
            }
        });
    }
}
