/*
 * Home tab: a refreshable list of home sections from HomePresenter, plus a search button. The
 * first lazyInit loads the home data and reports the push token, and later refreshes only reload
 * the home. isInitData becomes true on the first non-null result, which stops lazyInit from
 * repeating. The adapter's auto-play follows the fragment's resume and pause.
 */
package com.pelralia.educationproject.mvp.home.fragment;

import android.view.View;

import com.pelralia.educationproject.adapter.TabHomeAdapter;
import com.pelralia.educationproject.base.BaseRefreshFragment;
import com.pelralia.educationproject.bean.MyMsgBean;
import com.pelralia.educationproject.bean.TabHomeEntity;
import com.pelralia.educationproject.home.presenter.HomePresenter;
import com.pelralia.educationproject.mvp.home.contract.HomeMvp;
import com.pelralia.educationproject.mvp.others.activity.SearchActivity;
import com.nkdxt.education.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class TabHomeFragment extends BaseRefreshFragment<HomePresenter> implements HomeMvp.HomeView {

    private TabHomeAdapter homeAdapter;

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_tab_home_layout;
    }

    @Override
    public void initView() {
        super.initView();
        // Starts empty, and onHomeLoaded swaps in the sections.
        homeAdapter = new TabHomeAdapter(new ArrayList<TabHomeEntity>());
        recyclerView.setAdapter(homeAdapter);
        // Load more is turned off, so only pull-to-refresh is offered.
        setEnableLoadMore(false);
        findViewByIdAndClickListener(R.id.btn_search);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_search) {
            gotoActivity(SearchActivity.class);
        }
    }

    @Override
    public void lazyInit() {
        // Runs again on later visits until a home load succeeds, because a failed load leaves
        // isInitData false.
        if (!isInitData) {
            mPresenter.loadHome(true);
            refreshData();
        }
    }

    @Override
    public void doHttpForRefresh(boolean showDialog, boolean cleanAdapter) {
        mPresenter.loadHome(showDialog);
    }

    /**
     * 上报推送token
     */
    public void refreshData() {
        if (mPresenter != null) {
            mPresenter.reportThirdKey();
        }
    }

    /**
     * 收到新消息后重新加载首页
     */
    public void reloadData(boolean showLoading) {
        if (mPresenter != null) {
            mPresenter.loadHome(showLoading);
        }
    }

    @Override
    public void onHomeLoaded(List<TabHomeEntity> homeEntities) {
        // The refresh spinner stops on success and failure alike.
        finishRefresh();
        // A null result keeps the old content.
        if (homeEntities != null) {
            isInitData = true;
            homeAdapter.setNewData(homeEntities);
        }
    }

    @Override
    public void onMyMessageLoaded(MyMsgBean myMsgBean) {
    }

    @Override
    public void onThirdKeyReported() {
    }

    @Override
    public void onRequestSubmitted(int type, String result) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while the adapter has not been built yet.
        if (homeAdapter != null) {
            homeAdapter.startAutoPlay();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (homeAdapter != null) {
            homeAdapter.stopAutoPlay();
        }
    }
}
