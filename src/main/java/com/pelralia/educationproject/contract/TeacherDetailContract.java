package com.pelralia.educationproject.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.TeacherBean;

public class TeacherDetailContract {

    /**
     * An empty detail has its own method, showTeacherDetailEmpty, apart from showTeacherDetail.
     */
    public interface TeacherDetailView extends BaseView {

        void showTeacherDetail(TeacherBean teacherBean);

        void showTeacherDetailEmpty();

    }

    public interface TeacherDetailCallback {

        void onDetailResult(boolean isSuccess, String msg);

        void onDetailError(boolean isSuccess, String msg);

    }

}
