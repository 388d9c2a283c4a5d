/*
 * Declares the view callbacks for an article list, the article categories and a single article,
 * plus the list presenter's one request. Only the list view receives a success flag; the category
 * and detail views receive the data alone.
 */
package com.pelralia.educationproject.module.home.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.ArticleBean;
import com.pelralia.educationproject.bean.ArticleCategoryBean;

import java.util.List;

public class ArticleCategoryContract {

    public interface ArticleCategoryView extends BaseView {
        /**
         * false with a null list when the request failed.
         */
        void onArticlesLoaded(boolean success, List<ArticleBean> articleBeans);
    }

    public interface ArticleTypeView extends BaseView {
        void onArticleTypesLoaded(List<ArticleCategoryBean> types);
    }

    public interface ArticleDetailView extends BaseView {
        void onArticleLoaded(ArticleBean articleBean);
    }

    public interface Presenter {
        void loadArticles(boolean isShowLoading, String json);
    }
}
