/*
 * Shows a learner's score history for one product: a header with best score, total answers,
 * correct rate, total time and a percentage ring, above a paged list of past submissions. initView
 * reads the product id, installs the adapter with an empty placeholder header and starts the first
 * load. doHttpForRefresh sends the page request to the presenter as JSON, and showScore fills the
 * header once per first-page load before handing the history list to setDataList; headerAdded
 * links the two.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.socks.library.KLog;

import com.pelralia.educationproject.adapter.PracticeSmartScoreAdapter;
import com.pelralia.educationproject.base.BaseRefreshActivity;
import com.pelralia.educationproject.bean.PracticeScoreBean;
import com.pelralia.educationproject.module.practice.contract.PracticeSmartScoreContract;
import com.pelralia.educationproject.module.practice.presenter.PracticeSmartScorePresenter;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.CirclePercentView;
import com.nkdxt.education.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 作用：智能测评 成绩单
 */
public class PracticeSmartScoreActivity extends BaseRefreshActivity<PracticeSmartScorePresenter> implements PracticeSmartScoreContract.View {

    private String productId;
    private PracticeSmartScoreAdapter adapter;
    /**
     * Set once the header holds real data, and cleared when a page-1 request starts, so a refresh
     * rebuilds the header while load-more pages leave it alone.
     */
    private boolean headerAdded;

    public static void start(Context context, String productId) {
        Intent intent = new Intent(context, PracticeSmartScoreActivity.class);
        // The product id travels as the ProductId extra that initView reads back.
        intent.putExtra("ProductId", productId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        initTitle("历史成绩单");
        super.initView();
        // Must be read before doHttpForRefresh below, because the request map includes it.
        productId = getIntent().getStringExtra("ProductId");
        adapter = new PracticeSmartScoreAdapter();
        recyclerView.setAdapter(adapter);
        // The empty placeholder header makes the header layout appear before any data arrives;
        // showScore later replaces it.
        addScoreHeader(null);
        doHttpForRefresh(false, true);
    }

    @Override
    protected PracticeSmartScorePresenter createPresenter() {
        return new PracticeSmartScorePresenter(this);
    }

    /**
     * 加载历史成绩单
     */
    @Override
    public void doHttpForRefresh(boolean isLoadMore, boolean showProgress) {
        // PAGE_NO and PAGE_SIZE come from the base class; page 1 means a fresh load, so the header
        // may be rebuilt.
        if (PAGE_NO == 1) {
            headerAdded = false;
        }
        Map<String, Object> map = new HashMap<>();
        // XueYuanId is sent only for a logged-in user; otherwise the request carries just the
        // product and paging keys.
        if (AppUtils.isLoggedIn()) {
            map.put("XueYuanId", AppUtils.getUserId());
        }
        map.put("ProductId", productId);
        map.put("page", PAGE_NO);
        map.put("rows", PAGE_SIZE);
        String json = new Gson().toJson(map);
        KLog.d("getData====" + json);
        if (showProgress) {
            refreshLayout.autoRefresh();
        }
        mPresenter.getScoreList(isLoadMore,json);
    }

    @Override
    public void showScore(PracticeScoreBean practiceScoreBean) {
        // A null result leaves both the header and the list unchanged.
        if (practiceScoreBean == null) {
            return;
        }
        //添加头部
        if (!headerAdded) {
            addScoreHeader(practiceScoreBean);
            headerAdded = true;
        }
        setDataList(adapter, practiceScoreBean.getSubmitHistoryList());
    }

    /**
     * @param practiceScoreBean 头部数据
     * 作用：更新成绩头部
     */
    private void addScoreHeader(PracticeScoreBean practiceScoreBean) {
        // Removing the old headers first means only the new view remains, whether it is the
        // placeholder or the filled header.
        adapter.removeAllHeaderView();
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_practice_smart_score_header_layout, null);
        if (practiceScoreBean != null) {
            CirclePercentView circlePercentView = view.findViewById(R.id.circlePercentView);
            TextView tvScore = view.findViewById(R.id.tv_score);
            TextView tvAnswerTime = view.findViewById(R.id.tv_answer_time);
            TextView tvAnswerNum = view.findViewById(R.id.tv_answer_num);
            TextView tvCorrectRate = view.findViewById(R.id.tv_correct_rate);
            tvScore.setText(StringUtils.nullToEmpty(practiceScoreBean.getMaxScore()));
            tvAnswerNum.setText(StringUtils.nullToEmpty(practiceScoreBean.getSumAnswer()));
            tvCorrectRate.setText(StringUtils.nullToEmpty((Object) practiceScoreBean.getCorrectRate()));
            tvAnswerTime.setText(AppUtils.formatDuration(practiceScoreBean.getSumTime()));
            // Best score as a percent of the total score, truncated to int and then clamped to
            // 0–100. A total of 0 divides by 1 instead. Example: best 45 of total 60 gives 75;
            // best 5 with total 0 gives 500, which is shown as 100.
            int percentage = (int) (practiceScoreBean.getMaxScore() * 1f / (practiceScoreBean.getSumScore() == 0 ? 1 : practiceScoreBean.getSumScore()) * 100);
            circlePercentView.setPercentage(percentage < 0 ? 0 : Math.min(percentage, 100));
        }
        adapter.addHeaderView(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_practice_smart_score_layout;
    }
}
