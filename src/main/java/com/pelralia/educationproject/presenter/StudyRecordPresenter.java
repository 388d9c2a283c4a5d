/*
 * Reports course study progress and study history to the server without updating the view. It
 * extends CoursePresenter for GiftContract.View2 and implements the two GiftContract.Presenter
 * methods. Each one posts the body built from params and writes the result or the error message to
 * the log.
 */
package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.contract2.GiftContract;

import com.socks.library.KLog;

public class StudyRecordPresenter extends CoursePresenter<GiftContract.View2> implements GiftContract.Presenter {

    public StudyRecordPresenter(GiftContract.View2 view) {
        super(view);
    }

    @Override
    public void addStudyProgress(boolean isShow, String params) {
        // Neither callback touches the view, so no isViewNull() check is needed and callers get no
        // success or failure notice; getView() and isShow are still handed to the observer.
        addDisposable(getApi().addCourseProcess(getRequestBody(params)), JsonType.MSGCONTENT, new BaseObserver<String>(getView(), isShow) {
            @Override
            public void onSuccess(String bean) {
                KLog.d("addProductStudyProgress onSuccess==" + bean);
            }

            @Override
            public void onError(int code, String message) {
                KLog.d("addProductStudyProgress onError==" + message);
            }
        });
    }

    @Override
    public void addStudyHistory(boolean isShow, String params) {
        // Same pattern as addStudyProgress: the response and any error are only written to the log.
        addDisposable(getApi().addCourseStudyHistory(getRequestBody(params)), JsonType.MSGCONTENT, new BaseObserver<String>(getView(), isShow) {
            @Override
            public void onSuccess(String bean) {
                KLog.d("addProductStudyHistory onSuccess==" + bean);
            }

            @Override
            public void onError(int code, String message) {
                KLog.d("addProductStudyHistory onError==" + message);
            }
        });
    }
}
