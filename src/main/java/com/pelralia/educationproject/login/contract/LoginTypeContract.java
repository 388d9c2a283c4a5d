package com.pelralia.educationproject.login.contract;

import com.pelralia.educationproject.bean.UserBean;

public class LoginTypeContract {

    /**
     * Driven by UserDataPresenter; onLoginSuccess receives the logged-in user, and onNeedBindPhone
     * follows server state 5.
     */
    public interface View2 extends PhoneCodeContract.View2 {

        void onLoginSuccess(UserBean userBean);

        void showPage(int key, String json);

        void onNeedBindPhone();
    }

    public interface Presenter extends PhoneCodeContract.Presenter {
        void loginStudent(boolean showDialog ,String params, int loginType);
        void loadPage(boolean showDialog ,String params, int key);
    }
}
