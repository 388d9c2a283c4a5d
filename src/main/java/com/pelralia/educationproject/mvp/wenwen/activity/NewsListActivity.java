/*
 * Shows news categories as tabs, each backed by a NewsListFragment for that category's id.
 * initView requests the categories through the presenter. showNewsTypes then either shows the
 * empty view for an empty list or builds the tabs and pager from it. The empty view also serves as
 * a retry target: tapping it reloads the categories, and addErrorMessage uses it for network
 * errors.
 */
package com.pelralia.educationproject.mvp.wenwen.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelralia.educationproject.adapter.DefaultViewPagerAdapter;
import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.bean.NewsTypeBean;
import com.pelralia.educationproject.contract3.NewsTypeContract;
import com.pelralia.educationproject.education.presenter.NewsTypePresenter;
import com.pelralia.educationproject.mvp.wenwen.fragment.NewsListFragment;
import com.pelralia.educationproject.widget.EmptyView;
import com.nkdxt.education.R;

import java.util.ArrayList;
import java.util.List;

public class NewsListActivity extends BaseMvpActivity<NewsTypePresenter> implements NewsTypeContract.View2 {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private EmptyView emptyView;

    @Override
    protected NewsTypePresenter createPresenter() {
        return new NewsTypePresenter(this);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, NewsListActivity.class));
    }

    private void loadNewsTypes(){
        // The category request sends an empty string as its body.
        mPresenter.getNewsTypes(true,"");
    }
    private void setupTabs(List<NewsTypeBean> list){
        List<BaseFragment> fragments=new ArrayList<>();
        List<String> titles=new ArrayList<>();
        for(NewsTypeBean bean:list){
            fragments.add(NewsListFragment.newInstance(bean.getId()));
            // ""+ keeps a null category name from reaching the tab as null; it shows as "null".
            titles.add(""+bean.getItemName());
        }
        DefaultViewPagerAdapter adapter=new DefaultViewPagerAdapter(getSupportFragmentManager(),fragments,titles);
        viewPager.setAdapter(adapter);
        // The offscreen limit equals the tab count, so every category fragment stays alive once
        // created.
        viewPager.setOffscreenPageLimit(titles.size());
        // More than five categories make the tabs scrollable, and five or fewer share the width,
        // so 6 categories scroll while 5 stay fixed.
        if(titles.size()>5){
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
        // Called after the adapter is set so the tabs take their titles from it.
        tabLayout.setupWithViewPager(viewPager);
    }
    @Override
    public void addErrorMessage(String title, String msg) {
        super.addErrorMessage(title, msg);
        // Errors containing "网络问题" hide the tabs and show the network-error view. Any other
        // error leaves the current content as it is.
        if(msg.contains("网络问题")){
            findViewById(R.id.ll_content).setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.showNetworkError();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_layout;
    }

    @Override
    protected void addListener() {
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadNewsTypes();
            }
        });
    }

    @Override
    public void showNewsTypes(List<NewsTypeBean> list) {
        // A null list leaves the screen as it was. An empty list shows the no-content view instead
        // of tabs.
        if(list!=null){
            if(list.size()==0){
                findViewById(R.id.ll_content).setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyView.showNoContent();
            }else{
                findViewById(R.id.ll_content).setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                setupTabs(list);
            }

        }
    }

    @Override
    protected void initView() {
        initTitle("最新资讯");
        viewPager=findViewById(R.id.viewPager);
        tabLayout=findViewById(R.id.tabLayout);
        tabLayout=findViewById(R.id.tabLayout);
        emptyView=findViewById(R.id.ev_view);
        // The categories load immediately. A tap on the empty view repeats this same request.
        loadNewsTypes();
    }
}
