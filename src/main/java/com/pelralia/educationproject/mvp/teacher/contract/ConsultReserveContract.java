/*
 * Consultation reservation contract with three presenter requests, list, submit and config, each
 * matched by a view callback. Only the list request carries a systemTime, which showReserveList
 * takes back alongside the list. The presenter methods take isShow, while every callback takes
 * isRefresh instead.
 */
package com.pelralia.educationproject.mvp.teacher.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.TeacherConsultReserveBean;

import java.util.List;

public class ConsultReserveContract {

    public interface View2 extends BaseView {
        void showReserveList(boolean isRefresh, List<TeacherConsultReserveBean> bean, long systemTime);

        void showReserveSubmitResult(boolean isRefresh, String bean);

        /**
         * The config request answers with a reserve list, while submit answers with only a string.
         */
        void showReserveConfig(boolean isRefresh, List<TeacherConsultReserveBean> bean);
    }

    public interface Presenter {
        void requestReserveList(boolean isShow, String params, long systemTime);

        void requestReserveSubmit(boolean isShow, String params);

        void requestReserveConfig(boolean isShow, String params);
    }

}
