/*
 * Declares what phone-and-password login needs: the view is told when login succeeds, and the
 * presenter takes phone and password.
 */
package com.pelralia.educationproject.login.contract;

import com.pelralia.educationproject.base.BaseView;

public class PasswordLoginContract {

    public interface View2 extends BaseView {
        void onLoginSuccess();
    }

    public interface Presenter {
        void loginByPassword(boolean showDialog,String phone, String password);

    }
}
