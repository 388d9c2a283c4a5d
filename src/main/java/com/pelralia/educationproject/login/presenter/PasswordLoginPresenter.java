/*
 * Builds a phone-and-password login request and sends it to the same loginStudent endpoint that
 * the other student logins use. On success it saves the user under "key_user" and reports success
 * to the view.
 */
package com.pelralia.educationproject.login.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.UserBean;
import com.pelralia.educationproject.login.contract.PasswordLoginContract;
import com.pelralia.educationproject.utils.SharedPrefsHelper;
import com.nkdxt.education.R;

import com.google.gson.Gson;
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.Map;

public class PasswordLoginPresenter extends BasePresenter<PasswordLoginContract.View2> implements PasswordLoginContract.Presenter {


    public PasswordLoginPresenter(PasswordLoginContract.View2 view) {
        super(view);
    }

    @Override
    public void loginByPassword(boolean showDialog , String phone, String password) {
        // The field names Phone, PassWord and type form the request JSON. type is fixed at 2 on
        // this path.
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("Phone", phone);
        map.put("PassWord", password);
        map.put("type",2);
        // A new Gson instance serializes the map, e.g. {"Phone":"…","PassWord":"…","type":2}; a
        // HashMap gives no guaranteed key order.
        String params = new Gson().toJson(map);
        addDisposable(getApi().loginStudent(getRequestBody(params)), new BaseObserver<UserBean>(getView(),showDialog) {

            @Override
            public void onSuccess(UserBean bean) {
                if (isViewNull()) return;
                getView().showToast(R.string.login_success);
                // No login type is set on the user before it is stored, unlike in
                // LoginTypePresenter.
                SharedPrefsHelper.getInstance().put("key_user", bean);
                getView().onLoginSuccess();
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
