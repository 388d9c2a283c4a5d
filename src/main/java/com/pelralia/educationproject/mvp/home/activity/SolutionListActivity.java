/*
 * Lists solutions with the pull-to-refresh and paging of BaseRefreshActivity. A first page passed
 * in the "data" extra is shown directly and no request is made. Without it, the first page is
 * fetched at once. Each fetch goes to SolutionListPresenter, its reply goes to setDataList, and
 * tapping a row opens SolutionDetailActivity with that bean.
 */
package com.pelralia.educationproject.mvp.home.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.pelralia.educationproject.adapter.TabHomeSolutionAdapter;
import com.pelralia.educationproject.base.BaseRefreshActivity;
import com.pelralia.educationproject.bean.SolutionBean;
import com.pelralia.educationproject.home.presenter.SolutionListPresenter;
import com.pelralia.educationproject.mvp.home.contract.SolutionListMvp;
import com.nkdxt.education.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 解决方案列表，首页传来的第一页在"data"里
 */
public class SolutionListActivity extends BaseRefreshActivity<SolutionListPresenter> implements SolutionListMvp.SolutionListView {

    private TabHomeSolutionAdapter adapter;

    @Override
    protected SolutionListPresenter createPresenter() {
        return new SolutionListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_title_refresh_layout;
    }

    @Override
    public boolean isCheckKeyBackDoubleClick() {
        return false;
    }

    @Override
    public void initView() {
        initTitle("解决方案");
        // recyclerView is used only after the base initView call.
        super.initView();
        // Unchecked cast, so the extra must be a serialized list of SolutionBean or absent.
        List<SolutionBean> list = (List<SolutionBean>) getIntent().getSerializableExtra("data");
        adapter = new TabHomeSolutionAdapter(list != null ? list : new ArrayList<SolutionBean>());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                SolutionDetailActivity.start(mContext, adapter.getData().get(position));
            }
        });
        if (list == null) {
            // Shows the dialog and starts from page 1.
            doHttpForRefresh(true, true);
        }
    }

    @Override
    public void doHttpForRefresh(boolean showDialog, boolean cleanAdapter) {
        if (cleanAdapter) {
            // A refresh restarts at page 1. Otherwise PAGE_NO is sent unchanged.
            PAGE_NO = 1;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("rows", PAGE_SIZE);
        params.put("SignInType", "4");
        params.put("page", PAGE_NO);
        params.put("IsTrans", "true");
        params.put("IsNominate", "1");
        mPresenter.loadSolutionList(showDialog, new Gson().toJson(params));
    }

    @Override
    public void onSolutionListLoaded(boolean success, List<SolutionBean> list) {
        // The success flag is not checked, so a failed request passes its null list on.
        setDataList(adapter, list);
    }
}
