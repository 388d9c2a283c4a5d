/*
 * Shows one topic: a title, an HTML description in a WebView, and a ViewPager with a single
 * TopicListFragment. initView sets an empty title, builds the pager, then asks the presenter for
 * topic info using the TopicId extra that start() provides. When showTopicInfo reports success, it
 * sets the title, passes the data to the fragment and loads the description into the web view. On
 * failure the screen stays as it was first built.
 */
package com.pelralia.educationproject.mvp.home.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.socks.library.KLog;

import com.pelralia.educationproject.adapter.DefaultViewPagerAdapter;
import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.TopicInfoBean;
import com.pelralia.educationproject.contract.TopicContract;
import com.pelralia.educationproject.module.course.presenter.TopicPresenter;
import com.pelralia.educationproject.mvp.course.fragment.TopicListFragment;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.WebViewHelper;
import com.nkdxt.education.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 专题详情
 */
public class TopicListActivity extends BaseMvpActivity<TopicPresenter> implements TopicContract.TopicView {


    private ViewPager viewPager;

    private WebView webView;

    /**
     * Held so showTopicInfo can give the loaded data to the fragment; it is set in setupViewPager.
     */
    private TopicListFragment topicListFragment;


    private void requestTopicCollectionStatus(){
        Map<String, Object> params = new HashMap<>();
        params.put("StudentId", AppUtils.getUserId());
        // Read from the extra set by start(); if the extra is missing, the value is null.
        params.put("TopicId", getIntent().getStringExtra("TopicId"));
        params.put("IsTrans", true);
        String json = new Gson().toJson(params);
        KLog.d("setCollectionStatus========" + json.trim());
        /**请求专题信息*/
        mPresenter.getTopicInfo(true, json);
    }

    private void setupViewPager() {
        List<BaseFragment> fragments = new ArrayList<>();

        fragments.add(topicListFragment = TopicListFragment.newInstance());

        DefaultViewPagerAdapter adapter = new DefaultViewPagerAdapter(getSupportFragmentManager(), fragments, null);
        viewPager.setAdapter(adapter);
        // The limit equals the page count, here 1, so each page stays alive off screen.
        viewPager.setOffscreenPageLimit(fragments.size());
    }


    public static void start(Context context, String topicId) {
        Intent intent = new Intent(context, TopicListActivity.class);
        intent.putExtra("TopicId", topicId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        initTitle("");
        viewPager=findViewById(R.id.viewPager);
        webView=findViewById(R.id.webView);

        // The pager must be built before the request, so topicListFragment is set by the time
        // showTopicInfo runs.
        setupViewPager();

        requestTopicCollectionStatus();
    }

    @Override
    protected TopicPresenter createPresenter() {
        return new TopicPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_list_layout;
    }

    @Override
    public void showTopicInfo(boolean success, TopicInfoBean data) {
        // On failure nothing is updated, so the title stays empty and the web view stays blank.
        if (success){
            /**更新标题*/
            initTitle(data.getTitle());

            topicListFragment.setTopicInfo(data);

            /**刷新数据*/
            WebViewHelper.loadHtml(webView, data.getDescribe());
        }
    }
}
