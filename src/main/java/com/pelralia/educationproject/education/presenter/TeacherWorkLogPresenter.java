/*
 * Handles a teacher's work log screen: loading the log, deleting an entry and submitting a
 * thumb-up. Each request goes through addDisposable with a BaseObserver holding the view and
 * showLoading. Callbacks return early once the view is gone, and every failure ends in a toast.
 * The two write actions read the MSGCONTENT part of the response and pass it on as text, while
 * loading decodes DATASTRING into a single TeacherWorkLogListBean.
 */
package com.pelralia.educationproject.education.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.TeacherWorkLogListBean;
import com.pelralia.educationproject.contract3.TeacherWorkLogContract;

public class TeacherWorkLogPresenter extends BasePresenter<TeacherWorkLogContract.View2> implements TeacherWorkLogContract.Presenter {


    public TeacherWorkLogPresenter(TeacherWorkLogContract.View2 view) {
        super(view);
    }


    @Override
    public void submitThumbUp(boolean showLoading, String jsonStr) {
        addDisposable(getApi().submitTeacherThumbUp(getRequestBody(jsonStr)), JsonType.MSGCONTENT, new BaseObserver<String>(getView(),showLoading) {
            @Override
            public void onSuccess(String data) {
                com.socks.library.KLog.d("onSuccess==" + data);
                if (isViewNull()) {
                    return;
                }
                // Concatenating with an empty string turns a null result into the text "null", so
                // onThumbUpSubmitted always gets a non-null String.
                getView().onThumbUpSubmitted(""+data);

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                com.socks.library.KLog.d("onError==" + errorMsg);
                if (isViewNull()) {
                    return;
                }
                getView().showToast(errorMsg);
            }
        });
    }

    @Override
    public void loadWorkLog(boolean showLoading, String jsonStr) {
        // The response is decoded as one TeacherWorkLogListBean, not as a list of rows.
        addDisposable(getApi().getTeacherWorkLogList(getRequestBody(jsonStr)), JsonType.DATASTRING, new BaseObserver<TeacherWorkLogListBean>(getView(),showLoading) {
            @Override
            public void onSuccess(TeacherWorkLogListBean data) {
                com.socks.library.KLog.d("onSuccess==" + data);
                if (isViewNull()) {
                    return;
                }
                getView().showWorkLog(data);

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                com.socks.library.KLog.d("onError==" + errorMsg);
                if (isViewNull()) {
                    return;
                }
                getView().showToast(errorMsg);
            }
        });
    }

    @Override
    public void deleteWorkLog(boolean showLoading, String jsonStr) {
        addDisposable(getApi().deleteTeacherWorkLog(getRequestBody(jsonStr)), JsonType.MSGCONTENT, new BaseObserver<String>(getView(),showLoading) {
            @Override
            public void onSuccess(String result) {
                com.socks.library.KLog.d("onSuccess==" + result);
                if (isViewNull()) {
                    return;
                }
                // The same empty-string concatenation as in submitThumbUp applies here, so a null
                // result arrives as "null".
                getView().onWorkLogDeleted(""+result);

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                com.socks.library.KLog.d("onError==" + errorMsg);
                if (isViewNull()) {
                    return;
                }
                // Failure only shows a toast; no other view method is called.
                getView().showToast(errorMsg);
            }
        });
    }
}
