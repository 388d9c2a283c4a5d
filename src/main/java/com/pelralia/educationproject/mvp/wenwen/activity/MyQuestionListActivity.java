/*
 * Lists the current user's questions in a paged refresh list and opens QuestionDetailActivity for
 * a tapped row. initView creates the adapter and requests the first page through doHttpForRefresh.
 * The presenter answers through showQuestions, which passes the rows to the base class's
 * setDataList, and addListener wires the item clicks.
 */
package com.pelralia.educationproject.mvp.wenwen.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.socks.library.KLog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.adapter.MyQuestionListAdapter;
import com.pelralia.educationproject.base.BaseRefreshActivity;
import com.pelralia.educationproject.bean.QuestionListBean;
import com.pelralia.educationproject.contract3.QuestionContract;
import com.pelralia.educationproject.education.presenter.QuestionPresenter;
import com.pelralia.educationproject.utils.AppUtils;
import com.nkdxt.education.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyQuestionListActivity extends BaseRefreshActivity<QuestionPresenter> implements QuestionContract.View2 {
    private MyQuestionListAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyQuestionListActivity.class));
    }

    @Override
    protected QuestionPresenter createPresenter() {
        return new QuestionPresenter(this);
    }

    @Override
    protected void addListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from this activity's adapter field, which is the same adapter
                // the listener is attached to.
                QuestionDetailActivity.start(mContext,(QuestionListBean) MyQuestionListActivity.this.adapter.getData().get(position));
            }
        });
    }

    @Override
    public void showQuestions(List<QuestionListBean> list) {
        setDataList(adapter,list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_default_refresh_layout;
    }

    @Override
    public void doHttpForRefresh(boolean first, boolean showDialog) {
        Map<String, Object> map = new HashMap<>();
        // Only a logged-in student adds XueYuanId. Anyone else sends only the page and rows keys.
        if (AppUtils.isLoggedIn()) {
            if(AppUtils.isStudent()){
                map.put("XueYuanId", AppUtils.getUserId());
            }
        }
        // PAGE_NO and PAGE_SIZE come from BaseRefreshActivity, which sets the current page.
        map.put("page", PAGE_NO);
        map.put("rows", PAGE_SIZE);
        KLog.d("teacherBean========" + new Gson().toJson(map));
        mPresenter.getQuestionList(true, new Gson().toJson(map));
    }
    @Override
    public void initView() {
        super.initView();
        initTitle("我的提问");
        adapter=new MyQuestionListAdapter();
        recyclerView.setAdapter(adapter);
        // The first page is loaded right after the adapter is attached, with first=true and
        // showDialog=false.
        doHttpForRefresh(true,false);
    }
}
