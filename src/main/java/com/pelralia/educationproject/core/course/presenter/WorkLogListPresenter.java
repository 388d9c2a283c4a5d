/*
 * Loads an expert's work logs and sends a like for a single entry. Both requests go through
 * addDisposable and stop once isViewNull() is true. A failed list request gives a toast plus
 * showWorkLogs(null); a failed like gives only a toast.
 */
package com.pelralia.educationproject.core.course.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.TeacherWorkLogListBean;
import com.pelralia.educationproject.contract.TeacherWorkLogContract;

import java.util.List;

/**
 * 专家工作日志列表与点赞
 */
public class WorkLogListPresenter extends BasePresenter<TeacherWorkLogContract.TeacherWorkLogView> {

    public WorkLogListPresenter(TeacherWorkLogContract.TeacherWorkLogView view) {
        super(view);
    }

    public void getTeacherWorkLogs(boolean showLoading, String json) {
        // Both outcomes are logged before the view check. On success the list is passed through
        // unchanged; on failure showWorkLogs receives null after the message.
        addDisposable(getApi().getTeacherWorkLogList(getRequestBody(json)), JsonType.ROWS, new BaseObserver<List<TeacherWorkLogListBean>>(getView(), showLoading) {
            @Override
            public void onSuccess(List<TeacherWorkLogListBean> list) {
                com.socks.library.KLog.d("onSuccess==" + list);
                if (isViewNull()) {
                    return;
                }
                getView().showWorkLogs(list);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                com.socks.library.KLog.d("onError==" + errorMsg);
                if (isViewNull()) {
                    return;
                }
                getView().showToast(errorMsg);
                getView().showWorkLogs(null);
            }
        });
    }

    /**
     * position is never sent to the server. It is only captured by the callback and handed back
     * with the server message; the request is built from json alone.
     */
    public void thumbUpWorkLog(boolean showLoading, String json, final int position) {
        addDisposable(getApi().submitTeacherThumbUp(getRequestBody(json)), JsonType.MSGCONTENT, new BaseObserver<String>(getView(), showLoading) {
            @Override
            public void onSuccess(String msg) {
                com.socks.library.KLog.d("onSuccess==" + msg);
                if (isViewNull()) {
                    return;
                }
                getView().showWorkLogStatus(msg, position);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                com.socks.library.KLog.d("onError==" + errorMsg);
                if (isViewNull()) {
                    return;
                }
                // On failure showWorkLogStatus is not called, so the entry at position gets no
                // update.
                getView().showToast(errorMsg);
            }
        });
    }
}
