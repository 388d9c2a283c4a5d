/*
 * Lists the signed-in student's messages a page at a time. doHttpForRefresh asks MyMsgPresenter
 * for a page by student id. A tap sends the message id to readMessage along with the row position.
 * The presenter's onMessageRead callback uses that position to update the row and announce the
 * change on RxBus.
 */
package com.pelralia.educationproject.mvp.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.pelralia.educationproject.adapter.MyMsgAdapter;
import com.pelralia.educationproject.base.BaseRefreshListActivity;
import com.pelralia.educationproject.bean.MyMsgBean;
import com.pelralia.educationproject.mvp.mine.contract.MyMsgContract;
import com.pelralia.educationproject.mvp.mine.presenter.MyMsgPresenter;
import com.pelralia.educationproject.mvp.product.event.CodeMessageEvent;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.RxBus;
import com.nkdxt.education.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的消息: the student's messages; tapping one marks it read.
 */
public class MyMsgActivity extends BaseRefreshListActivity<MyMsgBean, MyMsgAdapter, MyMsgPresenter> implements MyMsgContract.View {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyMsgActivity.class));
    }

    @Override
    protected MyMsgPresenter createPresenter() {
        return new MyMsgPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_title_refresh_layout;
    }

    @Override
    public MyMsgAdapter setAdapter() {
        return new MyMsgAdapter();
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("我的消息");
        // Marking read runs without a loading dialog; the request body is the tapped row's MsgId
        // and the user's XueYuanId.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Map<String, Object> params = new HashMap<>();
                params.put("MsgId", adapter.getData().get(position).getMsgId());
                params.put("XueYuanId", AppUtils.getUserId());
                mPresenter.readMessage(false, new Gson().toJson(params), position);
            }
        });
        // Loads page 1 once the list and click handler are ready.
        doHttpForRefresh(true, true);
    }

    @Override
    public void doHttpForRefresh(boolean isInterruptLoading, boolean isShowLoading) {
        // A refresh restarts at page 1; other calls send the current PAGE_NO, e.g. {"XueYuanId":
        // id, "page": 1, "rows": PAGE_SIZE}.
        if (isShowLoading) {
            PAGE_NO = 1;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("XueYuanId", AppUtils.getUserId());
        params.put("page", PAGE_NO);
        params.put("rows", PAGE_SIZE);
        mPresenter.loadMessages(isInterruptLoading, new Gson().toJson(params));
    }

    @Override
    public void onMessageRead(int position) {
        // Only the local copy is flipped to read and only that row is redrawn, so the list is not
        // reloaded.
        adapter.getData().get(position).setIsRead(1);
        adapter.notifyItemChanged(position);
        // Lets the home tab reload its unread count.
        RxBus.getInstance().post(new CodeMessageEvent(257, "MSG_READ"));
    }
}
