/*
 * Declares a work-log view that shows a list of logs or one log's contents with an int status, and
 * a callback for fetched results and updates.
 */
package com.pelralia.educationproject.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.TeacherWorkLogListBean;

import java.util.List;

public class TeacherWorkLogContract {

    public interface TeacherWorkLogView extends BaseView{

        void showWorkLogs(List<TeacherWorkLogListBean> list);

        void showWorkLogStatus(String contents, int status);

    }

    public interface TeacherWorkLogCallback {
        void onWorkLogResult(boolean isRefresh, String result);

        /**
         * The int position is passed through with the update result, alongside the isReply flag.
         */
        void onWorkLogUpdated(boolean isReply, String result, int position);

    }

}
