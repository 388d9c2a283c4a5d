/*
 * Handles an article's comment thread: loading comments and replies, deleting a comment and
 * posting a new one. Each method wraps its string argument with getRequestBody, calls one getApi()
 * endpoint and registers an anonymous BaseObserver through addDisposable. The two loads read ROWS
 * lists, and the two writes read a message with MSGCONTENT. Each write toasts the server message
 * before firing its no-argument success callback.
 */
package com.pelralia.educationproject.education.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.WenWenCommentBean;
import com.pelralia.educationproject.contract3.WenWenCommentContract;

import java.util.List;

import com.socks.library.KLog;

public class WenWenCommentPresenter extends BasePresenter<WenWenCommentContract.View>
        implements WenWenCommentContract.Presenter {

    public WenWenCommentPresenter(WenWenCommentContract.View view) {
        super(view);
    }

    @Override
    public void loadComments(boolean showFailedMsg, String teacherArticleId) {
        BaseObserver<List<WenWenCommentBean>> observer = new BaseObserver<List<WenWenCommentBean>>(getView(), showFailedMsg) {
            @Override
            public void onSuccess(List<WenWenCommentBean> data) {
                KLog.d("onSuccess==" + data);
                if (isViewNull()) return;
                // Comments go to showComments, and replies fetched the same way go to showReplies,
                // so the view receives the two lists apart.
                getView().showComments(data);
            }

            @Override
            public void onError(int httpCode, String msg) {
                KLog.d("onError==" + msg);
                if (isViewNull()) return;
                // Both loads send failures to addErrorMessage under the same fixed key rather than
                // a toast.
                getView().addErrorMessage("getTeacherArticleCommentList", msg);
            }
        };
        addDisposable(getApi().getTeacherArticleCommentList(getRequestBody(teacherArticleId)), JsonType.ROWS, observer);
    }

    @Override
    public void loadReplies(boolean showFailedMsg, String parentId) {
        BaseObserver<List<WenWenCommentBean>> observer = new BaseObserver<List<WenWenCommentBean>>(getView(), showFailedMsg) {
            @Override
            public void onSuccess(List<WenWenCommentBean> data) {
                KLog.d("onSuccess==" + data);
                if (isViewNull()) return;
                getView().showReplies(data);
            }

            @Override
            public void onError(int httpCode, String msg) {
                KLog.d("onError==" + msg);
                if (isViewNull()) return;
                getView().addErrorMessage("getTeacherArticleCommentList", msg);
            }
        };
        // Replies use the same getTeacherArticleCommentList endpoint as loadComments. Only the
        // request body, built from parentId here, and the receiving view method differ.
        addDisposable(getApi().getTeacherArticleCommentList(getRequestBody(parentId)), JsonType.ROWS, observer);
    }

    @Override
    public void deleteComment(boolean showFailedMsg, String commentId) {
        BaseObserver<String> observer = new BaseObserver<String>(getView(), showFailedMsg) {
            @Override
            public void onSuccess(String msg) {
                KLog.d("onSuccess==" + msg);
                if (isViewNull()) return;
                getView().showToast(msg);
                // The toast comes first, then onDeleteSuccess. That callback carries no id, so the
                // view has to track which comment it asked to delete.
                getView().onDeleteSuccess();
            }

            @Override
            public void onError(int httpCode, String msg) {
                KLog.d("onError==" + msg);
                if (isViewNull()) return;
                // A failed delete or submit only toasts, and neither success callback runs.
                getView().showToast(msg);
            }
        };
        addDisposable(getApi().deleteComment(getRequestBody(commentId)), JsonType.MSGCONTENT, observer);
    }

    @Override
    public void submitComment(boolean showFailedMsg, String params) {
        BaseObserver<String> observer = new BaseObserver<String>(getView(), showFailedMsg) {
            @Override
            public void onSuccess(String msg) {
                KLog.d("onSuccess==" + msg);
                if (isViewNull()) return;
                getView().showToast(msg);
                // As with delete, the message is toasted before onSubmitSuccess is called.
                getView().onSubmitSuccess();
            }

            @Override
            public void onError(int httpCode, String msg) {
                KLog.d("onError==" + msg);
                if (isViewNull()) return;
                getView().showToast(msg);
            }
        };
        // The interface names this argument content, but the string is used whole as the request
        // body.
        addDisposable(getApi().submitTeacherArticleComment(getRequestBody(params)), JsonType.MSGCONTENT, observer);
    }
}
