package com.pelralia.educationproject.education.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.contract3.SimpleActionContract;

import com.socks.library.KLog;

/**
 * Submits a teacher's answer to a question and tells the view once the server accepts it.
 */
public class SimpleActionPresenter extends BasePresenter<SimpleActionContract.View>
        implements SimpleActionContract.Presenter {

    public SimpleActionPresenter(SimpleActionContract.View view) {
        super(view);
    }

    @Override
    public void submitAnswer(boolean showFailedMsg, String params) {
        BaseObserver<String> observer = new BaseObserver<String>(getView(), showFailedMsg) {
            @Override
            public void onSuccess(String msg) {
                KLog.d("onSuccess==" + msg);
                if (isViewNull()) return;
                // The server's message is shown first, then onAnswerSubmitted runs; failures only
                // show the toast.
                getView().showToast(msg);
                getView().onAnswerSubmitted();
            }

            @Override
            public void onError(int httpCode, String msg) {
                KLog.d("onError==" + msg);
                if (isViewNull()) return;
                getView().showToast(msg);
            }
        };
        // MSGCONTENT pairs with the String observer, delivering the server message to onSuccess.
        addDisposable(getApi().submitTeacherQuestionsAnswer(getRequestBody(params)), JsonType.MSGCONTENT, observer);
    }
}
