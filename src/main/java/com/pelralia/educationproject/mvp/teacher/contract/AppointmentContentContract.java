/*
 * Appointment content contract; View extends View2 without adding methods, so both expose only
 * showAppointmentContent, and the presenter request takes a show flag and params.
 */
package com.pelralia.educationproject.mvp.teacher.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.TeacherAppointmentContentListBean;

import java.util.List;

public class AppointmentContentContract {

    public interface View2 extends BaseView {
        void showAppointmentContent(List<TeacherAppointmentContentListBean> bean);
    }

    public interface View extends View2 {
    }

    public interface Presenter {
        void requestAppointmentContent(boolean isShow, String params);
    }

}
