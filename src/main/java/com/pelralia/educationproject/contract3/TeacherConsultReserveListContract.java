/*
 * Builds on the mvp.base BaseContract View and Presenter. loadReserveList takes a type string, and
 * showReserveList receives the list of reserve list beans. View2 adds nothing to View.
 */
package com.pelralia.educationproject.contract3;

import com.pelralia.educationproject.bean.TeacherConsultReserveListBean;
import com.pelralia.educationproject.mvp.base.BaseContract;

import java.util.List;

public class TeacherConsultReserveListContract {
    public interface View extends BaseContract.View {
        void showReserveList(List<TeacherConsultReserveListBean> data);
    }

    public interface View2 extends View {
    }

    public interface Presenter extends BaseContract.Presenter {
        void loadReserveList(boolean showFailedMsg, String type);
    }
}
