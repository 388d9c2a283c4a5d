/*
 * Loads the submission-history score report and gives it to the contract's View. getScoreList
 * sends the JSON body to getZnSubmitHistoryList and reads a single PracticeScoreBean as
 * JsonType.DATA, which goes to showScore. A failure is not shown as a toast. It goes to
 * addErrorMessage, keyed by the request's name, together with the server message.
 */
package com.pelralia.educationproject.module.practice.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.PracticeScoreBean;
import com.pelralia.educationproject.module.practice.contract.PracticeSmartScoreContract;

import com.socks.library.KLog;

/**
 * 智能测评历史成绩单
 */
public class PracticeSmartScorePresenter extends BasePresenter<PracticeSmartScoreContract.View> implements PracticeSmartScoreContract.Presenter {

    public PracticeSmartScorePresenter(PracticeSmartScoreContract.View view) {
        super(view);
    }

    @Override
    public void getScoreList(boolean isShowLoading, String json) {
        addDisposable(getApi().getZnSubmitHistoryList(getRequestBody(json)), JsonType.DATA, new BaseObserver<PracticeScoreBean>(getView(), isShowLoading) {
            @Override
            public void onSuccess(PracticeScoreBean bean) {
                KLog.d("onSuccess==" + bean);
                if (isViewNull()) return;
                // The bean is passed on without a null check, so showScore receives whatever the
                // observer delivers.
                getView().showScore(bean);
            }

            @Override
            public void onError(int code, String msg) {
                KLog.d("onError==" + msg);
                if (isViewNull()) return;
                // The refresh view shows its empty view for this.
                getView().addErrorMessage("getZnSubmitHistoryList", msg);
            }
        });
    }
}
