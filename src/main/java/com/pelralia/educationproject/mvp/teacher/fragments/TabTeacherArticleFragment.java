/*
 * Loads the article categories through the presenter and builds one NewsListFragment tab per
 * category. lazyInit triggers the first load, and only while the inherited isInitData flag is
 * unset; showNewsList sets that flag. showNewsList switches between the empty view and the tabbed
 * content. A network error swaps in the empty view's network-error state, and tapping the empty
 * view retries. The add button opens the article publishing screen.
 */
package com.pelralia.educationproject.mvp.teacher.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelralia.educationproject.adapter.DefaultViewPagerAdapter;
import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.base.BaseMvpFragment;
import com.pelralia.educationproject.bean.NewsTypeBean;
import com.pelralia.educationproject.mvp.teacher.contract.NewsListContract;
import com.pelralia.educationproject.teacher.presenter.NewsTypePresenter;
import com.pelralia.educationproject.mvp.teacher.activity.PushTeacherArticleActivity;
import com.pelralia.educationproject.mvp.wenwen.fragment.NewsListFragment;
import com.pelralia.educationproject.widget.EmptyView;
import com.nkdxt.education.R;

import java.util.ArrayList;
import java.util.List;

public class TabTeacherArticleFragment extends BaseMvpFragment<NewsTypePresenter>
        implements NewsListContract.View {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private EmptyView emptyView;

    public static TabTeacherArticleFragment newInstance() {
        TabTeacherArticleFragment f = new TabTeacherArticleFragment();
        Bundle b = new Bundle();
        f.setArguments(b);
        return f;
    }

    /**
     * Shared by lazyInit and the empty-view retry, so both paths send the same request.
     */
    private void loadArticleTypes() {
        mPresenter.requestNewsList(false, "");
    }

    /**
     * Tabs follow list order, one page per category id. Each title is built by concatenation with
     * "", so a null name shows as the text "null".
     */
    private void setupTabs(List<NewsTypeBean> newsTypeBeans) {
        List<BaseFragment> mFragmentList = new ArrayList<>();
        List<String> mFragmentTitleList = new ArrayList<>();
        for (NewsTypeBean newsTypeBean : newsTypeBeans) {
            NewsListFragment fragment = NewsListFragment.newInstance(newsTypeBean.getId());
            mFragmentList.add(fragment);
            mFragmentTitleList.add("" + newsTypeBean.getItemName());
        }
        DefaultViewPagerAdapter adapter = new DefaultViewPagerAdapter(getChildFragmentManager(),
                mFragmentList, mFragmentTitleList);
        viewPager.setAdapter(adapter);
        // The offscreen limit equals the tab count, so pages are kept once created rather than
        // rebuilt when swiping.
        viewPager.setOffscreenPageLimit(mFragmentTitleList.size());
        // More than 5 tabs scroll: 6 categories give a scrollable strip, while 5 share the width
        // in fixed mode.
        if (mFragmentTitleList.size() > 5) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
        // Called after the adapter is set, so the tabs are built from that adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_tab_teacher_article_layout;
    }

    @Override
    public void addErrorMessage(String requestApi, String msg) {
        super.addErrorMessage(requestApi, msg);
        // Errors whose message contains "网络问题" hide the content and show the network-error
        // empty view. Any other error leaves the content as it is.
        if (msg.contains("网络问题")) {
            findViewById(R.id.ll_content).setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.showNetworkError();
        }
    }

    @Override
    public void showNewsList(List<NewsTypeBean> list) {
        // A null list leaves the views and isInitData unchanged, so the next lazyInit requests
        // again. An empty list shows the no-content view; otherwise the content is shown and the
        // tabs are rebuilt.
        if (list != null) {
            // Once data has arrived, later lazyInit calls skip the request.
            isInitData = true;
            if (list.size() == 0) {
                findViewById(R.id.ll_content).setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyView.showNoContent();
            } else {
                findViewById(R.id.ll_content).setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                setupTabs(list);
            }
        }
    }

    @Override
    public void initView() {
        findViewByIdAndClickListener(R.id.btn_add);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        emptyView = findViewById(R.id.ev_view);
        setListeners();
    }

    /**
     * Tapping the empty view reloads the categories, whether it shows no content or a network
     * error.
     */
    private void setListeners() {
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadArticleTypes();
            }
        });
    }

    @Override
    public void lazyInit() {
        if (!isInitData)
            loadArticleTypes();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_add) {
            PushTeacherArticleActivity.start(mContext);
        }
    }

    @Override
    protected NewsTypePresenter createPresenter() {
        return new NewsTypePresenter(this);
    }
}
