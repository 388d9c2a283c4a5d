/*
 * Loads the questions an expert has received, in a single request. On success the list goes to
 * showQuestions; on failure the view gets a toast and then null. Nothing reaches the view once
 * isViewNull() reports true.
 */
package com.pelralia.educationproject.core.course.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.QuestionListBean;
import com.pelralia.educationproject.contract.QuestionContract;

import java.util.List;

/**
 * 专家收到的提问
 */
public class QuestionListPresenter extends BasePresenter<QuestionContract.QuestionView> {

    public QuestionListPresenter(QuestionContract.QuestionView view) {
        super(view);
    }

    /**
     * json is sent unchanged as the body. The list from the ROWS part goes straight to
     * showQuestions, with no check on its size.
     */
    public void getTeacherQuestions(boolean showLoading, String json) {
        addDisposable(getApi().getTeacherQuestionsList(getRequestBody(json)), JsonType.ROWS, new BaseObserver<List<QuestionListBean>>(getView(), showLoading) {
            @Override
            public void onSuccess(List<QuestionListBean> list) {
                com.socks.library.KLog.d("onSuccess==" + list);
                if (isViewNull()) {
                    return;
                }
                getView().showQuestions(list);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                com.socks.library.KLog.d("onError==" + errorMsg);
                if (isViewNull()) {
                    return;
                }
                getView().showToast(errorMsg);
                getView().showQuestions(null);
            }
        });
    }
}
