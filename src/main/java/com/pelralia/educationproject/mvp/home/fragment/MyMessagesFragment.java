/*
 * Shows the logged-in user's messages as a paged list, filtered by an OutType value taken from the
 * arguments. Load-more is off at first and turns on only after a full page comes back. lazyInit
 * loads page 1 only while isInitData is false. A successful reply sets isInitData, so later
 * lazyInit calls do not reload, but a failed reply lets the next call try again.
 */
package com.pelralia.educationproject.mvp.home.fragment;

import android.os.Bundle;

import com.google.gson.Gson;

import com.pelralia.educationproject.adapter.MyMessagesAdapter;
import com.pelralia.educationproject.base.BaseRefreshFragment;
import com.pelralia.educationproject.bean.MessageBean;
import com.pelralia.educationproject.module.home.contract.MyMessagesContract;
import com.pelralia.educationproject.module.home.presenter.MyMessagesPresenter;
import com.pelralia.educationproject.utils.AppUtils;
import com.nkdxt.education.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的消息
 */
public class MyMessagesFragment extends BaseRefreshFragment<MyMessagesPresenter> implements MyMessagesContract.MyMessagesView {


    private MyMessagesAdapter adapter;

    /**
     * Set to 3 when the arguments lack the key; if there are no arguments at all it stays at the
     * int default of 0.
     */
    private int outType;

    public static MyMessagesFragment newInstance(int type) {
        MyMessagesFragment fragment = new MyMessagesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("OutType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void doHttpForRefresh(boolean refresh, boolean isUseCutDownTime) {
        Map<String, Object> params = new HashMap<>();
        params.put("OutType", outType);
        // XueYuanId is sent without a login check, unlike the search screens.
        params.put("XueYuanId", AppUtils.getUserId());
        /**分页条数*/
        params.put("rows", PAGE_SIZE);
        /**页码*/
        params.put("page", PAGE_NO);

        String json = new Gson().toJson(params);
        mPresenter.loadMessages(refresh,json);
    }

    @Override
    public void initView() {
        super.initView();
        // Load-more stays off until a successful reply brings a full page.
        refreshLayout.setEnableLoadMore(false);
        /**初始化适配器*/
        adapter = new MyMessagesAdapter();
        recyclerView.setAdapter(adapter);

        if (getArguments() != null){
            outType = getArguments().getInt("OutType", 3);
        }
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_my_messages_layout;
    }

    @Override
    public void lazyInit() {
        // The guard stops the request from being sent again after the data has loaded once.
        if (!isInitData) {
            doHttpForRefresh(true, false);
        }
    }

    @Override
    public void onMessagesLoaded(boolean success, List<MessageBean> messageBeans) {
        finishRefresh();
        if (success){
            // Only a successful reply marks the data as loaded; empty and null lists count as
            // success.
            isInitData = true;
            if (messageBeans != null) {
                if (PAGE_NO != 1) {
                    adapter.addData(messageBeans);
                }
                else {
                    adapter.setNewData(messageBeans);
                }
                // With a page size of 20, 20 messages turn load-more on and 5 turn it off.
                refreshLayout.setEnableLoadMore(messageBeans.size() == PAGE_SIZE);
            }
            else {
                if (PAGE_NO == 1){
                    adapter.setNewData(new ArrayList<>());
                }
                else {
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        }
        else {
            // A failed first page clears the list; a failed later page keeps the loaded rows, and
            // load-more is turned off in both cases.
            if (PAGE_NO == 1){
                adapter.setNewData(new ArrayList<>());
            }
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    protected MyMessagesPresenter createPresenter() {
        return new MyMessagesPresenter(this);
    }
}
