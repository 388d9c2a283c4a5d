package com.pelralia.educationproject.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.TeacherBean;

public class TeacherDetailContract {

    /**
     * Besides showTeacherDetail, the view is told when the favorite status has been changed.
     */
    public interface TeacherDetailView extends BaseView {

        void showTeacherDetail(TeacherBean teacherBean);

        void onCollectionStatusChanged();

    }

    public interface TeacherDetailCallback {

        void onDetailResult(boolean isSuccess, String msg);

        void onDetailError(boolean isSuccess, String msg);

    }

}
