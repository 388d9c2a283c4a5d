/*
 * Lists the teacher's wallet transactions page by page and opens a detail screen for a tapped
 * entry. doHttpForRefresh builds the paging request from the base class's PAGE_NO and PAGE_SIZE
 * and hands it to the presenter. The presenter returns the rows through showWaterbills, which
 * passes them to the base class's setDataList. initView creates the adapter and starts the first
 * load. addListener attaches the item handler to that same adapter, so it depends on initView
 * having run first.
 */
package com.pelralia.educationproject.mvp.teacher.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.socks.library.KLog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.adapter.MoneybagWaterbillsAdapter;
import com.pelralia.educationproject.base.BaseRefreshActivity;
import com.pelralia.educationproject.bean.MoneybagWaterbillsBean;
import com.pelralia.educationproject.mvp.teacher.contract.WaterbillContract;
import com.pelralia.educationproject.teacher.presenter.MoneybagWaterbillsPresenter;
import com.pelralia.educationproject.utils.AppUtils;
import com.nkdxt.education.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类:MoneybagWaterbillsActivity
 * <p>
 * 描述:我的钱包---流水界面
 */
public class MoneybagWaterbillsActivity extends BaseRefreshActivity<MoneybagWaterbillsPresenter> implements WaterbillContract.View2 {
    private MoneybagWaterbillsAdapter adapter;

    public static void start(Context context) {

        Intent intent = new Intent(context, MoneybagWaterbillsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_default_refresh_layout;
    }

    @Override
    public void initView() {
        super.initView();

        initTitle("流水");

        // Must exist before addListener runs and before any data arrives, because both use this
        // field.
        adapter = new MoneybagWaterbillsAdapter();
        recyclerView.setAdapter(adapter);

        // The first load clears existing data; with isClearData true, the autoRefresh branch below
        // is skipped.
        doHttpForRefresh(true, false);
    }

    @Override
    protected void addListener() {

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Passes the bean at the tapped position from the adapter's own data, so the
                // detail screen shows exactly the row that was tapped.
                MoneybagWaterbillsDetailActivity.start(mContext, MoneybagWaterbillsActivity.this.adapter.getData().get(position));
            }
        });
    }

    @Override
    protected MoneybagWaterbillsPresenter createPresenter() {
        return new MoneybagWaterbillsPresenter(this);
    }

    @Override
    public void showWaterbills(List<MoneybagWaterbillsBean> waterbillsBeanList) {

        setDataList(adapter, waterbillsBeanList);
    }

    @Override
    public void doHttpForRefresh(boolean isClearData, boolean isCanceled) {

        Map<String, Object> map = new HashMap<>(1);
        String userId = AppUtils.getUserId();
        map.put("TechId", userId);
        // Paging values come from the base class, which can change them between calls for
        // load-more or refresh.
        map.put("rows", PAGE_SIZE);
        map.put("page", PAGE_NO);
        String jsonData = new Gson().toJson(map);
        KLog.d("===doHttpForRefresh========" + jsonData.trim());

        // refreshLayout.autoRefresh() is called only when the list is neither cleared nor canceled.
        if (!isClearData && !isCanceled) {

            refreshLayout.autoRefresh();
        }
        // isClearData is forwarded so the presenter and setDataList can tell a fresh load from an
        // appended page.
        mPresenter.requestWaterbills(isClearData, jsonData);
    }
}
