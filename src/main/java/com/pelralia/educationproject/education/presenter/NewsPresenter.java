/*
 * Each of the three calls posts its string argument as a request body through getApi() and
 * registers an anonymous BaseObserver with addDisposable. Every callback logs first and then
 * checks isViewNull(), dropping the result when it is true. The detail load, like the toggles,
 * reports errors only as a toast and never calls showNewsDetail on failure.
 */
package com.pelralia.educationproject.education.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.NewsListBean;
import com.pelralia.educationproject.contract3.NewsContract;

import com.socks.library.KLog;

/**
 * The favorite and like toggles return the server's message text; the detail call reads its
 * reply with DATASTRING into one NewsListBean.
 */
public class NewsPresenter extends BasePresenter<NewsContract.View>
        implements NewsContract.Presenter {

    public NewsPresenter(NewsContract.View view) {
        super(view);
    }

    @Override
    public void toggleFavorite(boolean showFailedMsg, String params) {
        BaseObserver<String> observer = new BaseObserver<String>(getView(), showFailedMsg) {
            @Override
            public void onSuccess(String msg) {
                KLog.d("onSuccess==" + msg);
                if (isViewNull()) return;
                // If msg is null, "" + msg yields the text "null", so onFavoriteToggled never
                // receives a null reference.
                getView().onFavoriteToggled("" + msg);
            }

            @Override
            public void onError(int httpCode, String msg) {
                KLog.d("onError==" + msg);
                if (isViewNull()) return;
                // Failures only show a toast; onFavoriteToggled and onThumbUpToggled are reached
                // on success alone.
                getView().showToast(msg);
            }
        };
        // The favorite and thumbs-up calls differ only in the endpoint and in which view callback
        // gets the message.
        addDisposable(getApi().submitTeacherArticleFavorite(getRequestBody(params)), JsonType.MSGCONTENT, observer);
    }

    @Override
    public void toggleThumbUp(boolean showFailedMsg, String params) {
        BaseObserver<String> observer = new BaseObserver<String>(getView(), showFailedMsg) {
            @Override
            public void onSuccess(String msg) {
                KLog.d("onSuccess==" + msg);
                if (isViewNull()) return;
                // Same null-to-text conversion as the favorite toggle.
                getView().onThumbUpToggled("" + msg);
            }

            @Override
            public void onError(int httpCode, String msg) {
                KLog.d("onError==" + msg);
                if (isViewNull()) return;
                getView().showToast(msg);
            }
        };
        addDisposable(getApi().submitTeacherArticleThumbUp(getRequestBody(params)), JsonType.MSGCONTENT, observer);
    }

    @Override
    public void loadNewsDetail(boolean showFailedMsg, String typeId) {
        BaseObserver<NewsListBean> observer = new BaseObserver<NewsListBean>(getView(), showFailedMsg) {
            @Override
            public void onSuccess(NewsListBean data) {
                KLog.d("onSuccess==" + data);
                if (isViewNull()) return;
                // The bean is passed on as received, with no null check before showNewsDetail.
                getView().showNewsDetail(data);
            }

            @Override
            public void onError(int httpCode, String msg) {
                KLog.d("onError==" + msg);
                if (isViewNull()) return;
                getView().showToast(msg);
            }
        };
        // typeId is wrapped as the whole request body, just as the toggles wrap their params
        // strings.
        addDisposable(getApi().getTeacherArticle(getRequestBody(typeId)), JsonType.DATASTRING, observer);
    }
}
