/*
 * Shows the paged articles of one article type. Tapping the btn_remove button asks the presenter
 * to remove that article; tapping any other child view opens the article's detail page.
 * doHttpForRefresh sends typeId with the page, the size and, when logged in, the user id under a
 * student or teacher key. The presenter answers through showArticles, onArticleRemoved with the
 * row's position, or addErrorMessage, which also ends the refresh.
 */
package com.pelralia.educationproject.mvp.wenwen.fragment;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.socks.library.KLog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.adapter.NewsListAdapter;
import com.pelralia.educationproject.base.BaseRefreshFragment;
import com.pelralia.educationproject.bean.NewsListBean;
import com.pelralia.educationproject.contract3.TeacherArticleContract;
import com.pelralia.educationproject.education.presenter.TeacherArticlePresenter;
import com.pelralia.educationproject.mvp.wenwen.activity.NewsDetailActivity;
import com.pelralia.educationproject.utils.AppUtils;
import com.nkdxt.education.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paged articles of one article type; a teacher can remove his own articles from the list.
 */
public class NewsListFragment extends BaseRefreshFragment<TeacherArticlePresenter> implements TeacherArticleContract.View {
    private String typeId;
    private NewsListAdapter adapter;

    public static NewsListFragment newInstance(String typeId) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putString("typeId", typeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected TeacherArticlePresenter createPresenter() {
        return new TeacherArticlePresenter(this);
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_refresh_layout;
    }

    @Override
    public void showArticles(List<NewsListBean> data) {
        setDataList(adapter, data);
    }

    @Override
    public void addErrorMessage(String errorMessage, String addMessage) {
        finishRefresh();
        super.addErrorMessage(errorMessage, addMessage);
    }

    @Override
    public void onArticleRemoved(int position) {
        // The position is the one captured at click time and carried through removeArticle. It
        // matches the removed article only if the list has not changed before the reply arrives.
        adapter.remove(position);
    }

    @Override
    public void doHttpForRefresh(boolean showLoadingDialog, boolean isLoadMore) {
        Map paramsMap = new HashMap<>();
        if (AppUtils.isLoggedIn()) {
            // Students send XueYuanId and every other logged-in role sends TechId. Logged-out
            // users send only ArticleTypeId, page and rows.
            paramsMap.put(AppUtils.isStudent() ? "XueYuanId" : "TechId", AppUtils.getUserId());
        }
        paramsMap.put("ArticleTypeId", typeId);
        paramsMap.put("page", PAGE_NO);
        paramsMap.put("rows", PAGE_SIZE);
        // Logs the request JSON at debug level; the map is serialized a second time for the actual
        // call.
        KLog.d("articles========" + new Gson().toJson(paramsMap));
        mPresenter.loadArticles(showLoadingDialog, new Gson().toJson(paramsMap));
    }

    @Override
    public void initView() {
        // Without arguments typeId stays null.
        if (getArguments() != null) {
            typeId = getArguments().getString("typeId");
        }
        super.initView();
        adapter = new NewsListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                NewsListBean bean = NewsListFragment.this.adapter.getData().get(position);
                // Only the remove button deletes; any other child click opens the article.
                if (view.getId() == R.id.btn_remove) {
                    Map paramsMap = new HashMap<>();
                    paramsMap.put("ArticleId", bean.getArticleId());
                    // The user id is always sent as TechId here, whatever the role.
                    paramsMap.put("TechId", AppUtils.getUserId());
                    mPresenter.removeArticle(true, new Gson().toJson(paramsMap), position);
                } else {
                    NewsDetailActivity.start(mContext, bean.getArticleId());
                }
            }
        });
    }
}
