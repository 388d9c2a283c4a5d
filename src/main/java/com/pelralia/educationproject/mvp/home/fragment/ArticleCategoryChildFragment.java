/*
 * Shows a paged list of articles for one category id passed in the fragment arguments. lazyInit
 * asks for the first page; doHttpForRefresh turns page, rows and ArticleTypeId into JSON for the
 * presenter's loadArticles. onArticlesLoaded replaces the list on page 1 and appends on later
 * pages, and keeps load-more on only while full pages arrive. Tapping a row opens
 * ArticleDetailActivity with that article's ArticleId.
 */
package com.pelralia.educationproject.mvp.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.socks.library.KLog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.adapter.ArticleCategoryChildAdapter;
import com.pelralia.educationproject.base.BaseRefreshFragment;
import com.pelralia.educationproject.bean.ArticleBean;
import com.pelralia.educationproject.module.home.contract.ArticleCategoryContract;
import com.pelralia.educationproject.module.home.presenter.ArticleCategoryPresenter;
import com.pelralia.educationproject.mvp.home.activity.ArticleDetailActivity;
import com.nkdxt.education.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文章 子项目
 */
public class ArticleCategoryChildFragment extends BaseRefreshFragment<ArticleCategoryPresenter> implements ArticleCategoryContract.ArticleCategoryView {

    private String articleTypeId;

    private ArticleCategoryChildAdapter adapter;

    public static ArticleCategoryChildFragment newInstance(String articleTypeId) {
        ArticleCategoryChildFragment fragment = new ArticleCategoryChildFragment();
        Bundle bundle = new Bundle();
        // Stored under the key "id", which initView reads back into articleTypeId.
        bundle.putString("id", articleTypeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void doHttpForRefresh(boolean refresh, boolean isUseCutDownTime) {
        // When isUseCutDownTime is true, the refresh layout's autoRefresh is started before the
        // request is built; the request is sent either way.
        if (isUseCutDownTime) {
            refreshLayout.autoRefresh();
        }

        /**文章列表请求参数*/
        Map<String, Object> params = new HashMap<>();
        /**页码*/
        params.put("page", PAGE_NO);
        /**分页条数*/
        params.put("rows", PAGE_SIZE);
        /**文章分类id*/
        params.put("ArticleTypeId", articleTypeId);

        KLog.d("map=====" + params.toString());
        String json = new Gson().toJson(params);
        // refresh is passed through unchanged; which page is fetched depends only on PAGE_NO.
        mPresenter.loadArticles(refresh, json);
    }

    @Override
    public void initView() {
        super.initView();
        /**初始化适配器*/
        adapter = new ArticleCategoryChildAdapter();
        recyclerView.setAdapter(adapter);

        if (getArguments() != null){
            // If there are no arguments, articleTypeId stays null and is sent that way.
            articleTypeId = getArguments().getString("id");
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ArticleDetailActivity.class);
                // The outer field is named explicitly because the listener's own adapter parameter
                // shadows it.
                intent.putExtra("ArticleId", ArticleCategoryChildFragment.this.adapter.getData().get(position).getArticleId());
                startActivity(intent);
            }
        });
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_search_content_layout;
    }

    @Override
    public void lazyInit() {
        // There is no isInitData check here, so every lazyInit call requests page 1 again.
        doHttpForRefresh(true, false);
    }

    @Override
    public void onArticlesLoaded(boolean success, List<ArticleBean> articleBeans) {
        // The refresh indicator is stopped first, so it ends whatever the outcome.
        finishRefresh();
        if (success){
            if (articleBeans != null) {
                // Any page other than 1 is a load-more reply and is appended; page 1 replaces the
                // list.
                if (PAGE_NO != 1) {
                    adapter.addData(articleBeans);
                } else {
                    adapter.setNewData(articleBeans);
                }
                // For example, with a page size of 10, a reply of 10 articles keeps load-more on,
                // while a reply of 7 turns it off as the last page.
                refreshLayout.setEnableLoadMore(articleBeans.size() == PAGE_SIZE);
            }
            else {
                /**没有数据*/
                if (PAGE_NO == 1) {
                    /**当前是第一页,置空适配器*/
                    adapter.setNewData(new ArrayList<>());
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        }
        else {
            // A failed first page clears the list; a failed later page keeps the rows already
            // shown. Load-more is turned off in both cases.
            if (PAGE_NO == 1){
                adapter.setNewData(new ArrayList<>());
            }
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    protected ArticleCategoryPresenter createPresenter() {
        return new ArticleCategoryPresenter(this);
    }
}
