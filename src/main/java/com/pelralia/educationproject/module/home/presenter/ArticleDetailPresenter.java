/*
 * Fetches a single article and hands it to the ArticleDetailView. loadArticle passes the id as a
 * separate argument to getArticle, together with a request body from getRequestBody(""), and reads
 * the result as JsonType.DATA. Success calls onArticleLoaded.
 */
package com.pelralia.educationproject.module.home.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.ArticleBean;
import com.pelralia.educationproject.module.home.contract.ArticleCategoryContract;

/**
 * 文章详情
 */
public class ArticleDetailPresenter extends BasePresenter<ArticleCategoryContract.ArticleDetailView> {

    public ArticleDetailPresenter(ArticleCategoryContract.ArticleDetailView view) {
        super(view);
    }

    public void loadArticle(boolean isShowLoading, String articleId) {
        addDisposable(getApi().getArticle(articleId, getRequestBody("")), JsonType.DATA, new BaseObserver<ArticleBean>(getView(), isShowLoading) {
            @Override
            public void onSuccess(ArticleBean articleBean) {
                com.socks.library.KLog.d("onSuccess==" + articleBean);
                if (isViewNull()) {
                    return;
                }
                getView().onArticleLoaded(articleBean);
            }

            @Override
            public void onError(int code, String msg) {
                com.socks.library.KLog.d("onError==" + msg);
                if (isViewNull()) {
                    return;
                }
                // On failure the toast is the only effect; onArticleLoaded is not called, so the
                // view keeps whatever it showed before.
                getView().showToast(msg);
            }
        });
    }
}
