/*
 * Runs the two requests for the messages screen. loadMessages fetches a page and hands it to the
 * view's setDataList. readMessage marks one message read and, only on success, calls onMessageRead
 * with the position it was given. Every callback first returns if isViewNull() is true.
 */
package com.pelralia.educationproject.mvp.mine.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.MyMsgBean;
import com.pelralia.educationproject.mvp.mine.contract.MyMsgContract;

import java.util.List;

import com.socks.library.KLog;

/**
 * 我的消息: the student's broadcasts, and marking one read.
 */
public class MyMsgPresenter extends BasePresenter<MyMsgContract.View> implements MyMsgContract.Presenter {

    public MyMsgPresenter(MyMsgContract.View view) {
        super(view);
    }

    @Override
    public void loadMessages(boolean isShow, String params) {
        // Success and failure both end in setDataList, with false and a null list on failure after
        // the toast.
        addDisposable(getApi().getStudentBroadcast(getRequestBody(params)), JsonType.ROWS, new BaseObserver<List<MyMsgBean>>(getView(), isShow) {
            @Override
            public void onSuccess(List<MyMsgBean> list) {
                KLog.d("onSuccess==" + list);
                if (isViewNull()) return;
                getView().setDataList(true, list);
            }

            @Override
            public void onError(int code, String message) {
                KLog.d("onError==" + message);
                if (isViewNull()) return;
                getView().showToast(message);
                getView().setDataList(false, null);
            }
        });
    }

    @Override
    public void readMessage(boolean isShow, String params, final int position) {
        addDisposable(getApi().updateXueYuanBroadcast(getRequestBody(params)), JsonType.MSGCONTENT, new BaseObserver<String>(getView(), isShow) {
            @Override
            public void onSuccess(String msg) {
                KLog.d("onSuccess==" + msg);
                if (isViewNull()) return;
                getView().onMessageRead(position);
            }

            @Override
            public void onError(int code, String message) {
                KLog.d("onError==" + message);
                if (isViewNull()) return;
                // A failed read only shows the message; the row stays unread.
                getView().showToast(message);
            }
        });
    }
}
