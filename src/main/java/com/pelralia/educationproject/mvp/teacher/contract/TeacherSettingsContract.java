package com.pelralia.educationproject.mvp.teacher.contract;

import com.pelralia.educationproject.base.BaseView;

public class TeacherSettingsContract {

    public interface View2 extends BaseView {
        /**
         * The result is a string, paired with a flag that tells success from failure.
         */
        void showAppointmentTypeUpdateResult(boolean isOk, String bean);
    }

    public interface View extends View2 {
    }

    public interface Presenter {
        void requestAppointmentTypeUpdate(boolean isShow, String params);
    }

}
