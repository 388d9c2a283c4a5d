/*
 * Loads the teacher's question list and gives it to the view. requestQuestions wraps the caller's
 * encrypted string as the request body, reads the reply with JsonType.ROWS into QuestionListBean
 * items, and passes them unchanged to showQuestions. On error the message is shown as a toast and
 * showQuestions is not called.
 */
package com.pelralia.educationproject.teacher.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.QuestionListBean;
import com.pelralia.educationproject.mvp.teacher.contract.QuestionListContract;

import java.util.List;

public class QuestionListPresenter extends BasePresenter<QuestionListContract.View2> implements QuestionListContract.Presenter {
    public QuestionListPresenter(QuestionListContract.View2 view) {
        super(view);
    }

    @Override
    public void requestQuestions(boolean isShowDialog, String encrypt) {
        addDisposable(getApi().getTeacherQuestionsList(getRequestBody(encrypt)), JsonType.ROWS, new BaseObserver<List<QuestionListBean>>(getView(), isShowDialog) {
            @Override
            public void onSuccess(List<QuestionListBean> questionListBeans) {
                com.socks.library.KLog.d("onSuccess==" + questionListBeans);
                // Returning here skips the view call once the view has gone; the log line above
                // still runs.
                if (QuestionListPresenter.this.isViewNull()) return;
                QuestionListPresenter.this.getView().showQuestions(questionListBeans);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                com.socks.library.KLog.d("onError==" + errMsg);
                if (QuestionListPresenter.this.isViewNull()) return;
                QuestionListPresenter.this.getView().showToast(errMsg);
            }
        });
    }
}
