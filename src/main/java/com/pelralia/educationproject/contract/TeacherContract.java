package com.pelralia.educationproject.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.TeacherBean;

public class TeacherContract {

    /**
     * An empty result has its own method, separate from showTeacher with data.
     */
    public interface TeacherView extends BaseView {

        void showTeacher(TeacherBean teacherBean);

        void showTeacherEmpty();

    }

    public interface TeacherCallback {

        void onTeacherResult(boolean isSuccess, String msg);

        void onTeacherError(boolean isSuccess, String msg);

    }

}
