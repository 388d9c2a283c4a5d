/*
 * Sets the base view and presenter for screens that send a phone code. The view exposes its code
 * button and a Context, so the presenter can drive the countdown label and read string resources.
 */
package com.pelralia.educationproject.login.contract;

import android.content.Context;
import android.widget.Button;

import com.pelralia.educationproject.base.BaseView;

public class PhoneCodeContract {

    public interface View2 extends BaseView{

        /**
         * The presenter disables this button and rewrites its text on every countdown tick.
         */
        Button getCodeButton();

        Context getContext();
    }

    public interface Presenter{

        void sendTeacherCode(boolean showDialog,String phone,String phoneType);

        void sendStudentCode(boolean showDialog,String phone,String phoneType);
    }
}
