/*
 * Unlike the BaseView-based contracts, View and Presenter here extend the mvp.base BaseContract
 * types. loadReserves takes a teacher id and a long position, and showReserves receives a reserved
 * flag, the list and a long id.
 */
package com.pelralia.educationproject.contract3;

import com.pelralia.educationproject.bean.TeacherConsultReserveBean;
import com.pelralia.educationproject.mvp.base.BaseContract;

import java.util.List;

public class TeacherConsultReserveContract {
    public interface View extends BaseContract.View {
        void showReserves(boolean isReserved, List<TeacherConsultReserveBean> data, long consultReserveId);
    }

    public interface View2 extends View {
    }

    public interface Presenter extends BaseContract.Presenter {
        void loadReserves(boolean showFailedMsg, String teacherId, long position);
    }
}
