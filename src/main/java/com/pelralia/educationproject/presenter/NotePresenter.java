/*
 * Runs three course study note requests (delete, list and submit), each built from a params string
 * and reported to NoteContract.View2. Every callback first returns if isViewNull() is true.
 * Failures in all three show the message as a toast, and only loadNotes also reports the failure
 * through a view method.
 */
package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.NoteBean;
import com.pelralia.educationproject.contract2.NoteContract;

import java.util.List;

import com.socks.library.KLog;

public class NotePresenter extends BasePresenter<NoteContract.View2> implements NoteContract.Presenter {

    public NotePresenter(NoteContract.View2 view) {
        super(view);
    }

    @Override
    public void deleteNote(boolean isShow, String params) {
        addDisposable(getApi().deleteCourseStudyNote(getRequestBody(params)), JsonType.DATA, new BaseObserver<String>(getView(), isShow) {
            @Override
            public void onSuccess(String bean) {
                KLog.d("onSuccess==" + bean);
                if (isViewNull()) return;
                // The returned string is only logged; the view is told of the deletion without it.
                getView().showNoteDeleted();
            }

            @Override
            public void onError(int code, String message) {
                KLog.d("onError==" + message);
                if (isViewNull()) return;
                // On failure only the toast appears; showNoteDeleted is not called.
                getView().showToast(message);
            }
        });
    }

    @Override
    public void loadNotes(boolean isShow, String params) {
        addDisposable(getApi().getCourseStudyNoteList(getRequestBody(params)), JsonType.ROWS, new BaseObserver<List<NoteBean>>(getView(), isShow) {
            @Override
            public void onSuccess(List<NoteBean> bean) {
                KLog.d("onSuccess==" + bean);
                if (isViewNull()) return;
                getView().showNotes(true, bean);
            }

            @Override
            public void onError(int code, String message) {
                KLog.d("onError==" + message);
                if (isViewNull()) return;
                getView().showToast(message);
                // Failure sends false with null rather than an empty list.
                getView().showNotes(false, null);
            }
        });
    }

    @Override
    public void submitNote(boolean isShow, String params) {
        addDisposable(getApi().submitCourseStudyNote(getRequestBody(params)), JsonType.MSGCONTENT, new BaseObserver<String>(getView(), isShow) {
            @Override
            public void onSuccess(String msg) {
                KLog.d("onSuccess==" + msg);
                if (isViewNull()) return;
                // The server's message is toasted before showNoteAdded, so the view hears of the
                // new note after the text is shown.
                getView().showToast(msg);
                getView().showNoteAdded();
            }

            @Override
            public void onError(int code, String message) {
                KLog.d("onError==" + message);
                if (isViewNull()) return;
                getView().showToast(message);
            }
        });
    }
}
