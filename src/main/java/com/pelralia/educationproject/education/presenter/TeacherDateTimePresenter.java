/*
 * Loads the date and time slots for a teacher reservation and hands them to showReserves along
 * with the caller's configId. It builds on BasePresenter2 but takes its JsonType from
 * BasePresenter, which is why both are imported.
 */
package com.pelralia.educationproject.education.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.TeacherConsultReserveBean;
import com.pelralia.educationproject.contract3.TeacherConsultReserveContract;
import com.pelralia.educationproject.mvp.base.BasePresenter2;

import java.util.List;

/**
 * @description：老师预约日期时间分页
 */

public class TeacherDateTimePresenter extends BasePresenter2<TeacherConsultReserveContract.View2> implements TeacherConsultReserveContract.Presenter {


    public TeacherDateTimePresenter(TeacherConsultReserveContract.View2 view) {
        super(view);
    }

    @Override
    public void loadReserves(final boolean showLoading, final String jsonStr, final long configId) {
        addDisposable(getApi().getDateTimeConfigList(getRequestBody(jsonStr)), BasePresenter.JsonType.ROWS, new BaseObserver<List<TeacherConsultReserveBean>>(getView(),showLoading) {
            @Override
            public void onSuccess(List<TeacherConsultReserveBean> result) {

                if (isViewNull()) {
                    return;
                }
                // configId is not sent with the request; it is returned unchanged with the rows.
                // The first argument is true on this path, the only one that calls showReserves.
                getView().showReserves(true,result,configId);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                com.socks.library.KLog.d("onError==" + errorMsg);
                if (isViewNull()) {
                    return;
                }
                // Errors are logged and passed to addErrorMessage under the key
                // getTeacherDateTimeConfigList, and showReserves is not called.
                getView().addErrorMessage("getTeacherDateTimeConfigList",errorMsg);
            }
        });
    }
}
