/*
 * Loads the list of article categories and hands it to the ArticleTypeView. loadArticleTypes takes
 * no filter: it sends getRequestBody("") to getArticleTypeCombobox and reads the list as
 * JsonType.DATA. On success the list goes to onArticleTypesLoaded. On failure the server message
 * is shown as a toast and the view receives no list.
 */
package com.pelralia.educationproject.module.home.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.ArticleCategoryBean;
import com.pelralia.educationproject.module.home.contract.ArticleCategoryContract;

import java.util.List;

/**
 * 文章分类
 */
public class ArticleTypePresenter extends BasePresenter<ArticleCategoryContract.ArticleTypeView> {

    public ArticleTypePresenter(ArticleCategoryContract.ArticleTypeView view) {
        super(view);
    }

    public void loadArticleTypes(boolean isShowLoading) {
        addDisposable(getApi().getArticleTypeCombobox(getRequestBody("")), JsonType.DATA, new BaseObserver<List<ArticleCategoryBean>>(getView(), isShowLoading) {
            @Override
            public void onSuccess(List<ArticleCategoryBean> list) {
                com.socks.library.KLog.d("onSuccess==" + list);
                if (isViewNull()) {
                    return;
                }
                // The list is handed over as received, with no null or empty check here.
                getView().onArticleTypesLoaded(list);
            }

            @Override
            public void onError(int code, String msg) {
                com.socks.library.KLog.d("onError==" + msg);
                if (isViewNull()) {
                    return;
                }
                getView().showToast(msg);
            }
        });
    }
}
