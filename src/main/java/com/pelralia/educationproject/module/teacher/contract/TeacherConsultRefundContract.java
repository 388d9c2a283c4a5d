package com.pelralia.educationproject.module.teacher.contract;

import com.pelralia.educationproject.base.BaseView;

public class TeacherConsultRefundContract {

    public interface TeacherConsultRefundView extends BaseView {
        /**
         * The server's message for both outcomes; success is false when the request failed.
         */
        void onSubmitResult(boolean success, String msg);
    }

    public interface Presenter {
        void submitConsultRefund(boolean isShowLoading, String json);
    }
}
