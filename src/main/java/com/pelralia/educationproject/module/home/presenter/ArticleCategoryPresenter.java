/*
 * Loads the articles of one category and reports them to the ArticleCategoryView. loadArticles
 * passes the caller's JSON through getRequestBody to getArticleList and reads the result as
 * JsonType.ROWS. Success passes true and the list. Failure first shows the server message as a
 * toast, then passes false with a null list, as the contract specifies.
 */
package com.pelralia.educationproject.module.home.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.ArticleBean;
import com.pelralia.educationproject.module.home.contract.ArticleCategoryContract;

import java.util.List;

/**
 * 某个分类下的文章
 */
public class ArticleCategoryPresenter extends BasePresenter<ArticleCategoryContract.ArticleCategoryView> implements ArticleCategoryContract.Presenter {

    public ArticleCategoryPresenter(ArticleCategoryContract.ArticleCategoryView view) {
        super(view);
    }

    @Override
    public void loadArticles(boolean isShowLoading, String json) {
        // Each callback checks isViewNull before any getView() call, so a response that arrives
        // after the view is gone does nothing beyond its log line.
        addDisposable(getApi().getArticleList(getRequestBody(json)), JsonType.ROWS, new BaseObserver<List<ArticleBean>>(getView(), isShowLoading) {
            @Override
            public void onSuccess(List<ArticleBean> list) {
                com.socks.library.KLog.d("onSuccess==" + list);
                if (isViewNull()) {
                    return;
                }
                getView().onArticlesLoaded(true, list);
            }

            @Override
            public void onError(int code, String msg) {
                com.socks.library.KLog.d("onError==" + msg);
                if (isViewNull()) {
                    return;
                }
                getView().showToast(msg);
                getView().onArticlesLoaded(false, null);
            }
        });
    }
}
