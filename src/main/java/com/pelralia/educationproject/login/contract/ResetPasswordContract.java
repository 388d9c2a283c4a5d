/*
 * Declares the reset-password view and presenter. Both extend the phone-code contract, so one
 * screen requests a code and then submits the reset.
 */
package com.pelralia.educationproject.login.contract;

public class ResetPasswordContract {
    public interface View2 extends PhoneCodeContract.View2 {
        void onPasswordReset();
    }

    public interface Presenter extends PhoneCodeContract.Presenter{
        void resetPassword(boolean showDialog,String phone,String code,String newPassword);

        void resetTeacherPassword(boolean showDialog,String params);
    }
}
