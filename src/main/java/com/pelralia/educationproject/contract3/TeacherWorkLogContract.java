package com.pelralia.educationproject.contract3;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.TeacherWorkLogListBean;

/**
 * The work log comes as one bean, not a list; the thumbs-up and delete pass the server's message
 * text to the view.
 */
public class TeacherWorkLogContract {
    public interface View extends BaseView {
        void showWorkLog(TeacherWorkLogListBean data);
        void onThumbUpSubmitted(String msg);
        void onWorkLogDeleted(String msg);
    }

    public interface View2 extends View {
    }

    public interface Presenter {
        void submitThumbUp(boolean showFailedMsg, String params);
        void loadWorkLog(boolean showFailedMsg, String params);
        void deleteWorkLog(boolean showFailedMsg, String workLogId);
    }
}
