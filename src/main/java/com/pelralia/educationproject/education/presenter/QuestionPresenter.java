/*
 * Fetches the question list. The string argument becomes the request body of
 * getTeacherQuestionsList, the reply is read with ROWS into a List<QuestionListBean>, and the list
 * goes to showQuestions.
 */
package com.pelralia.educationproject.education.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.QuestionListBean;
import com.pelralia.educationproject.contract3.QuestionContract;

import java.util.List;

import com.socks.library.KLog;

public class QuestionPresenter extends BasePresenter<QuestionContract.View>
        implements QuestionContract.Presenter {

    public QuestionPresenter(QuestionContract.View view) {
        super(view);
    }

    @Override
    public void getQuestionList(boolean showFailedMsg, String params) {
        BaseObserver<List<QuestionListBean>> observer = new BaseObserver<List<QuestionListBean>>(getView(), showFailedMsg) {
            @Override
            public void onSuccess(List<QuestionListBean> data) {
                KLog.d("onSuccess==" + data);
                if (isViewNull()) return;
                getView().showQuestions(data);
            }

            @Override
            public void onError(int httpCode, String msg) {
                KLog.d("onError==" + msg);
                if (isViewNull()) return;
                // On error only a toast is shown; showQuestions is not called.
                getView().showToast(msg);
            }
        };
        // ROWS is the mode the list loads in TeacherArticlePresenter and WenWenCommentPresenter
        // also use, while NewsTypePresenter reads its list with DATASTRING.
        addDisposable(getApi().getTeacherQuestionsList(getRequestBody(params)), JsonType.ROWS, observer);
    }
}
