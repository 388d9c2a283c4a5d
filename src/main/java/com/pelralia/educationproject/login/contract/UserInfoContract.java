package com.pelralia.educationproject.login.contract;

import com.pelralia.educationproject.bean.UserBean;

public class UserInfoContract {

    /**
     * Teacher login view; showPage receives the agreement key together with the raw page JSON.
     */
    public interface View2 extends PhoneCodeContract.View2 {
        void onLoginSuccess(UserBean user);

        void showPage(int key, String json);

    }

    public interface Presenter extends PhoneCodeContract.Presenter {
        void loginTeacher(boolean showDialog ,String params, int loginType);
        void loadPage(boolean showDialog, String params, int key);
    }
}
