package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.contract2.GiftContract;

import common.utils.log.Logger;

/**
 * Extends CoursePresenter rather than BasePresenter. Both requests here only log their outcome and
 * never call the view.
 */
public class StudyRecordPresenter extends CoursePresenter<GiftContract.View2> implements GiftContract.Presenter {

    public StudyRecordPresenter(GiftContract.View2 view) {
        super(view);
    }

    @Override
    public void loadSchedule(boolean isShow, String params) {
        // The JsonType.MSGCONTENT result is only logged. This class shows nothing on success or on
        // error.
        addDisposable(getApi().j(getRequestBody(params)), JsonType.MSGCONTENT, new BaseObserver<String>(getView(), isShow) {
            @Override
            public void onSuccess(String bean) {
                Logger.d("addProductStudyProgress onSuccess==" + bean);
            }

            @Override
            public void onError(int code, String message) {
                Logger.d("addProductStudyProgress onError==" + message);
            }
        });
    }

    @Override
    public void loadReviews(boolean isShow, String params) {
        // Same pattern as loadSchedule: the response and any error are only written to the log.
        addDisposable(getApi().V0(getRequestBody(params)), JsonType.MSGCONTENT, new BaseObserver<String>(getView(), isShow) {
            @Override
            public void onSuccess(String bean) {
                Logger.d("addProductStudyHistory onSuccess==" + bean);
            }

            @Override
            public void onError(int code, String message) {
                Logger.d("addProductStudyHistory onError==" + message);
            }
        });
    }
}
