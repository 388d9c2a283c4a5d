/*
 * Declares the student-login view and presenter that LoginTypePresenter implements.
 * onNeedBindPhone is called when login fails with state 5, and onLoginSuccess carries no user.
 */
package com.pelralia.educationproject.login.contract;

public class UserDataContract {

    public interface View2 extends PhoneCodeContract.View2 {
        void showPage(int key, String json);

        void onNeedBindPhone();

        void onLoginSuccess();
    }

    public interface Presenter extends PhoneCodeContract.Presenter {
        void loginStudent(boolean showDialog ,String params, int loginType);
        void loadPage(boolean showDialog ,String params, int key);
    }
}
