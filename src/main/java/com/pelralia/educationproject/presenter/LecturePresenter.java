/*
 * Fetches a famous-teacher lecture list and reports it through LectureContract.View2. loadLectures
 * builds the request body from params, and each callback returns early when isViewNull() is true,
 * so a detached view receives nothing.
 */
package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.LectureBean;
import com.pelralia.educationproject.contract2.LectureContract;

import java.util.List;

import com.socks.library.KLog;

public class LecturePresenter extends BasePresenter<LectureContract.View2> implements LectureContract.Presenter {

    public LecturePresenter(LectureContract.View2 view) {
        super(view);
    }

    @Override
    public void loadLectures(boolean isShow, String params) {
        addDisposable(getApi().getFamousTeacherLectureList(getRequestBody(params)), JsonType.ROWS, new BaseObserver<List<LectureBean>>(getView(), isShow) {
            @Override
            public void onSuccess(List<LectureBean> bean) {
                KLog.d("onSuccess==" + bean);
                if (isViewNull()) return;
                getView().showLectures(true, bean);
            }

            @Override
            public void onError(int code, String message) {
                KLog.d("onError==" + message);
                if (isViewNull()) return;
                getView().showToast(message);
                // Failure passes null for the list, not an empty one, after the message toast; the
                // false flag is what tells the view the list is absent.
                getView().showLectures(false, null);
            }
        });
    }
}
