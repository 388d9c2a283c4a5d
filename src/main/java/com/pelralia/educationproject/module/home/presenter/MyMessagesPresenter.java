/*
 * Loads the messages list and passes it to MyMessagesView. loadMessages sends the caller's JSON
 * body to getStudentBroadcast and reads the result as JsonType.ROWS. Success reports true with the
 * list. Failure shows the server message as a toast, then reports false with null, matching the
 * contract's rule for a failed request.
 */
package com.pelralia.educationproject.module.home.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.MessageBean;
import com.pelralia.educationproject.module.home.contract.MyMessagesContract;

import java.util.List;

/**
 * 我的消息
 */
public class MyMessagesPresenter extends BasePresenter<MyMessagesContract.MyMessagesView> implements MyMessagesContract.Presenter {

    public MyMessagesPresenter(MyMessagesContract.MyMessagesView view) {
        super(view);
    }

    @Override
    public void loadMessages(boolean isShowLoading, String json) {
        addDisposable(getApi().getStudentBroadcast(getRequestBody(json)), JsonType.ROWS, new BaseObserver<List<MessageBean>>(getView(), isShowLoading) {
            @Override
            public void onSuccess(List<MessageBean> list) {
                com.socks.library.KLog.d("onSuccess==" + list);
                // Returning here after the log means a response that comes back once the view is
                // gone changes nothing on screen.
                if (isViewNull()) {
                    return;
                }
                getView().onMessagesLoaded(true, list);
            }

            @Override
            public void onError(int code, String msg) {
                com.socks.library.KLog.d("onError==" + msg);
                if (isViewNull()) {
                    return;
                }
                getView().showToast(msg);
                getView().onMessagesLoaded(false, null);
            }
        });
    }
}
