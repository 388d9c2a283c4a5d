/*
 * Loads a teacher's articles as NewsListBean rows and removes a single article. loadArticles sends
 * its type string as the request body and reads the reply with ROWS. removeArticle posts an id to
 * updateTeacherArticleStatus and reads back a message. All four callbacks return early when
 * isViewNull() reports true.
 */
package com.pelralia.educationproject.education.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.NewsListBean;
import com.pelralia.educationproject.contract3.TeacherArticleContract;

import java.util.List;

import com.socks.library.KLog;

public class TeacherArticlePresenter extends BasePresenter<TeacherArticleContract.View>
        implements TeacherArticleContract.Presenter {

    public TeacherArticlePresenter(TeacherArticleContract.View view) {
        super(view);
    }

    @Override
    public void loadArticles(boolean showFailedMsg, String typeId) {
        BaseObserver<List<NewsListBean>> observer = new BaseObserver<List<NewsListBean>>(getView(), showFailedMsg) {
            @Override
            public void onSuccess(List<NewsListBean> data) {
                KLog.d("onSuccess==" + data);
                if (isViewNull()) return;
                getView().showArticles(data);
            }

            @Override
            public void onError(int httpCode, String msg) {
                KLog.d("onError==" + msg);
                if (isViewNull()) return;
                // List failures go to addErrorMessage under a fixed key instead of a toast.
                getView().addErrorMessage("getTeacherArticleList", msg);
            }
        };
        addDisposable(getApi().getTeacherArticleList(getRequestBody(typeId)), JsonType.ROWS, observer);
    }

    @Override
    public void removeArticle(boolean showFailedMsg, String id, int position) {
        BaseObserver<String> observer = new BaseObserver<String>(getView(), showFailedMsg) {
            @Override
            public void onSuccess(String msg) {
                KLog.d("onSuccess==" + msg);
                if (isViewNull()) return;
                // The server message is toasted first; then onArticleRemoved gets the same
                // position the caller passed to removeArticle.
                getView().showToast(msg);
                getView().onArticleRemoved(position);
            }

            @Override
            public void onError(int httpCode, String msg) {
                KLog.d("onError==" + msg);
                if (isViewNull()) return;
                // A failed removal only toasts, and the view is not told to drop the row.
                getView().showToast(msg);
            }
        };
        addDisposable(getApi().updateTeacherArticleStatus(getRequestBody(id)), JsonType.MSGCONTENT, observer);
    }
}
