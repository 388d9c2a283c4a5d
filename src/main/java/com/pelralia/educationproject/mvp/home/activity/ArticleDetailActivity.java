/*
 * Shows one article. The id from the "ArticleId" extra goes to ArticleDetailPresenter, and
 * onArticleLoaded fills in the title, a source and date line, and an HTML body.
 */
package com.pelralia.educationproject.mvp.home.activity;

import android.webkit.WebView;

import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.ArticleBean;
import com.pelralia.educationproject.module.home.contract.ArticleCategoryContract;
import com.pelralia.educationproject.module.home.presenter.ArticleDetailPresenter;
import com.pelralia.educationproject.utils.StringUtils;
import com.nkdxt.education.R;

/**
 * 文章详情，文章id在"ArticleId"里
 */
public class ArticleDetailActivity extends BaseMvpActivity<ArticleDetailPresenter> implements ArticleCategoryContract.ArticleDetailView {

    @Override
    protected ArticleDetailPresenter createPresenter() {
        return new ArticleDetailPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_detail_layout;
    }

    @Override
    public boolean isCheckKeyBackDoubleClick() {
        return false;
    }

    @Override
    protected void initView() {
        initTitle("资讯详情");
        mPresenter.loadArticle(true, getIntent().getStringExtra("ArticleId"));
    }

    @Override
    public void onArticleLoaded(ArticleBean articleBean) {
        // A null article leaves the screen unchanged.
        if (articleBean == null) {
            return;
        }
        setText(R.id.tv_article_title, articleBean.getTitle());
        // A missing source or date becomes empty text, leaving just the other part and the space
        // between them.
        setText(R.id.tv_source, StringUtils.nullToEmpty(articleBean.getSource()) + " " + StringUtils.nullToEmpty(articleBean.getCreateDateStr()));
        WebView webView = findViewById(R.id.webView);
        // The body is loaded as HTML with no base URL. A null body gives an empty page.
        webView.loadDataWithBaseURL(null, StringUtils.nullToEmpty(articleBean.getAppDescriptionStr()), "text/html", "utf-8", null);
    }
}
