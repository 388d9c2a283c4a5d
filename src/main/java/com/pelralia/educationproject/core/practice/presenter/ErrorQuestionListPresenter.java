/*
 * Loads or clears one of two question books, chosen by type: 0 uses the wrong-question endpoints,
 * and any other value uses the favourite ones. A loaded list goes to showErrorQuestions, or null
 * after a toast on failure. A successful clear passes the server message to onQuestionsCleared,
 * while a failed one only shows a toast. Callbacks stop once isViewNull() is true.
 */
package com.pelralia.educationproject.core.practice.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.ErrorQuestionBean;
import com.pelralia.educationproject.core.practice.contract.ErrorQuestionContract;

import java.util.List;

import com.socks.library.KLog;

/**
 * type 0 错题, 1 收藏
 */
public class ErrorQuestionListPresenter extends BasePresenter<ErrorQuestionContract.ErrorQuestionView> implements ErrorQuestionContract.Presenter {

    public ErrorQuestionListPresenter(ErrorQuestionContract.ErrorQuestionView view) {
        super(view);
    }

    @Override
    public void loadErrorQuestions(boolean showLoading, int type, String json) {
        // Only the Observable depends on type; parsing and callbacks are shared. For example, type
        // 1 and type 5 both load favourites.
        addDisposable(type == 0 ? getApi().getErrorQuestionList(getRequestBody(json)) : getApi().getFavoriteQuestion(getRequestBody(json)),
                JsonType.DATA, new BaseObserver<List<ErrorQuestionBean>>(getView(), showLoading) {
                    @Override
                    public void onSuccess(List<ErrorQuestionBean> list) {
                        KLog.d("onSuccess==" + list);
                        if (isViewNull()) return;
                        getView().showErrorQuestions(list);
                    }

                    @Override
                    public void onError(int code, String message) {
                        KLog.d("onError==" + message);
                        if (isViewNull()) return;
                        getView().showToast(message);
                        getView().showErrorQuestions(null);
                    }
                });
    }

    @Override
    public void clearQuestions(boolean showLoading, int type, String json) {
        // Uses the same type rule as loadErrorQuestions, so passing the same value clears the book
        // that was loaded.
        addDisposable(type == 0 ? getApi().clearErrorQuestion(getRequestBody(json)) : getApi().clearFavoriteQuestion(getRequestBody(json)),
                JsonType.MSGCONTENT, new BaseObserver<String>(getView(), showLoading) {
                    @Override
                    public void onSuccess(String message) {
                        if (isViewNull()) return;
                        getView().onQuestionsCleared(message);
                    }

                    @Override
                    public void onError(int code, String message) {
                        // onQuestionsCleared is not called on failure.
                        if (isViewNull()) return;
                        getView().showToast(message);
                    }
                });
    }
}
