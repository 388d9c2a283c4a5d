/*
 * Submits a caller-built JSON body to addSolutionStudentProject and loads a single SolutionBean,
 * each as one request through addDisposable with a BaseObserver that reports to SolutionDetailView
 * once isViewNull confirms the view is still attached.
 */
package com.pelralia.educationproject.home.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.SolutionBean;
import com.pelralia.educationproject.mvp.home.contract.SolutionDetailMvp.SolutionDetailContract;
import com.pelralia.educationproject.mvp.home.contract.SolutionDetailMvp.SolutionDetailView;

public class SolutionDetailPresenter extends BasePresenter<SolutionDetailView> implements SolutionDetailContract {
    public SolutionDetailPresenter(SolutionDetailView v) {
        super(v);
    }

    @Override
    public void sendMessage(boolean isLoad, String json) {
        // With the MSGCONTENT selector, the parsed String is shown as a toast and then
        // onMessageSent(true) is called. On error the message is only toasted and onMessageSent is
        // not called, so the view never receives a false outcome from this method.
        addDisposable(getApi().addSolutionStudentProject(getRequestBody(json)), JsonType.MSGCONTENT, new BaseObserver<String>(getView(), isLoad) {
            @Override
            public void onSuccess(String result) {
                com.socks.library.KLog.d("onSuccess==" + result);
                if (isViewNull()) {
                    return;
                }
                getView().showToast(result);
                getView().onMessageSent(true);
            }

            @Override
            public void onError(int code, String msg) {
                com.socks.library.KLog.d("onError==" + msg);
                if (isViewNull()) {
                    return;
                }
                getView().showToast(msg);
            }
        });
    }

    @Override
    public void loadSolution(boolean b, String json) {
        // Uses the addDisposable overload that takes no JsonType. Success always reports true
        // together with the bean; failure only shows a toast, and onSolutionLoaded is not called.
        addDisposable(getApi().getSolutionInfo(getRequestBody(json)), new BaseObserver<SolutionBean>(getView(), b) {
            @Override
            public void onSuccess(SolutionBean result) {
                com.socks.library.KLog.d("onSuccess==" + result);
                if (isViewNull()) {
                    return;
                }
                getView().onSolutionLoaded(true, result);
            }

            @Override
            public void onError(int code, String msg) {
                com.socks.library.KLog.d("onError==" + msg);
                if (isViewNull()) {
                    return;
                }
                getView().showToast(msg);
            }
        });
    }



}
