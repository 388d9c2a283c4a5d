package com.pelralia.educationproject.login.contract;

public class LoginContract {

    /**
     * Code-login screen; it inherits the code button so it can request codes.
     */
    public interface View2 extends PhoneCodeContract.View2 {
        void onLoginSuccess();
    }

    public interface Presenter extends PhoneCodeContract.Presenter{
        void loginWithCode(boolean showDialog,String params);

    }
}
