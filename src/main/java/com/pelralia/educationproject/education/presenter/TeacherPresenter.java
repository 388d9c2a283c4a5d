/*
 * Loads the teacher list and the teacher type list, and adds a teacher to the student's favorites.
 * Each request goes through addDisposable with a BaseObserver holding the view and the showLoading
 * flag. Each callback logs, then returns if the view is gone. The two loaders report failures with
 * addErrorMessage keyed by endpoint name and leave the lists untouched, while followTeacher shows
 * a toast.
 */
package com.pelralia.educationproject.education.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.TeacherBean;
import com.pelralia.educationproject.bean.TeacherTypeBean;
import com.pelralia.educationproject.contract3.TeacherContract;

import java.util.List;

public class TeacherPresenter extends BasePresenter<TeacherContract.View2>
        implements TeacherContract.Presenter {

    public TeacherPresenter(TeacherContract.View2 view) {
        super(view);
    }

    @Override
    public void loadTeachers(boolean showLoading, String jsonStr) {
        addDisposable(getApi().getTeacherList(getRequestBody(jsonStr)), JsonType.ROWS, new BaseObserver<List<TeacherBean>>(getView(),showLoading) {
            @Override
            public void onSuccess(List<TeacherBean> list) {
                com.socks.library.KLog.d("onSuccess==" + list);
                if (isViewNull()) {
                    return;
                }
                getView().showTeachers(list);

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                com.socks.library.KLog.d("onError==" + errorMsg);
                if (isViewNull()) {
                    return;
                }
                getView().addErrorMessage("getTeacherList",errorMsg);
            }
        });
    }

    @Override
    public void loadTeacherTypes(boolean showLoading, String jsonStr) {
        // Teacher types are decoded from DATASTRING into a list of TeacherTypeBean, while the
        // teacher list is read from ROWS.
        addDisposable(getApi().getTeacherType(getRequestBody(jsonStr)), JsonType.DATASTRING, new BaseObserver<List<TeacherTypeBean>>(getView(),showLoading) {
            @Override
            public void onSuccess(List<TeacherTypeBean> list) {
                com.socks.library.KLog.d("onSuccess==" + list);
                if (isViewNull()) {
                    return;
                }
                getView().showTeacherTypes(list);

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                com.socks.library.KLog.d("onError==" + errorMsg);
                if (isViewNull()) {
                    return;
                }
                getView().addErrorMessage("getTeacherType",errorMsg);
            }
        });
    }

    /**
     * The list position is not sent; it is carried through to onFollowChanged to identify the row.
     * The response body is not used, so it is typed as Object and no JsonType is passed.
     */
    @Override
    public void followTeacher(boolean showLoading, String jsonStr, final int position) {
        addDisposable(getApi().addStudentToFavorite(getRequestBody(jsonStr)), new BaseObserver<Object>(getView(),showLoading) {
            @Override
            public void onError(int errorCode, String errorMsg) {
                com.socks.library.KLog.d("onError==" + errorMsg);
                if (isViewNull()) {
                    return;
                }
                // On failure only a toast is shown, and onFollowChanged is not called.
                getView().showToast(errorMsg);
            }

            @Override
            public void onSuccess(Object o) {
                com.socks.library.KLog.d("onSuccess==" + o);
                if (isViewNull()) {
                    return;
                }
                getView().onFollowChanged(position);
            }
        });
    }

}
