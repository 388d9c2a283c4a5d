package com.pelralia.educationproject.mvp.teacher.contract;

import com.pelralia.educationproject.base.BaseView;

public class TeacherSettingsContract {

    public interface View2 extends BaseView {
        /**
         * The result is a string, paired with an isVoiceSettings flag that the request does not
         * take.
         */
        void showSettings(boolean isVoiceSettings, String bean);
    }

    public interface View extends View2 {
    }

    public interface Presenter {
        void requestSettings(boolean isShow, String params);
    }

}
