package com.pelralia.educationproject.login.contract;

public class LoginContract {

    /**
     * Bind-phone screen; it inherits the code button so it can request codes.
     */
    public interface View2 extends PhoneCodeContract.View2 {
        void onLoginSuccess();
    }

    public interface Presenter extends PhoneCodeContract.Presenter{
        void registerStudent(boolean showDialog,String params);

    }
}
