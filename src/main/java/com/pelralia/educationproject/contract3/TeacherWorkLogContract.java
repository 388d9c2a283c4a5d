package com.pelralia.educationproject.contract3;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.TeacherWorkLogListBean;

/**
 * The work log comes as one bean, not a list; add and delete pass the server's message text to the
 * view.
 */
public class TeacherWorkLogContract {
    public interface View extends BaseView {
        void showWorkLog(TeacherWorkLogListBean data);
        void onWorkLogAdded(String msg);
        void onWorkLogDeleted(String msg);
    }

    public interface View2 extends View {
    }

    public interface Presenter {
        void loadWorkLog(boolean showFailedMsg, String params);
        void addWorkLog(boolean showFailedMsg, String params);
        void deleteWorkLog(boolean showFailedMsg, String workLogId);
    }
}
