package com.pelralia.educationproject.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.TeacherBean;

public class TeacherContract {

    /**
     * Besides showTeacher, the view is told when the favorite status has been changed.
     */
    public interface TeacherView extends BaseView {

        void showTeacher(TeacherBean teacherBean);

        void onCollectionStatusChanged();

    }

    public interface TeacherCallback {

        void onTeacherResult(boolean isSuccess, String msg);

        void onTeacherError(boolean isSuccess, String msg);

    }

}
