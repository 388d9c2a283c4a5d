/*
 * Builds a tabbed pager screen on a fixed layout. initView finds the pager and tab layout, asks
 * the subclass for its fragments and for the string-array resource holding the tab titles, and
 * joins them through DefaultViewPagerAdapter. The tabs are then bound to that pager.
 */
package com.pelralia.educationproject.mvp.base;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelralia.educationproject.adapter.DefaultViewPagerAdapter;
import com.pelralia.educationproject.base.BaseActivity;
import com.pelralia.educationproject.base.BaseFragment;
import com.nkdxt.education.R;

import java.util.Arrays;
import java.util.List;

/**
 * Tabs over a pager: the subclass gives the fragments and the string-array of their titles, in
 * the same order.
 */
public abstract class BaseViewpagerActivity extends BaseActivity {
    public ViewPager viewPager;
    public TabLayout tabLayout;

    public abstract List<BaseFragment> getFragments();

    public abstract int getTitleArrayId();

    @Override
    public int getLayoutId() {
        return R.layout.activity_default_viewpager_layout;
    }

    @Override
    protected void initView() {
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        List<BaseFragment> fragments = getFragments();
        List<String> titles = Arrays.asList(getResources().getStringArray(getTitleArrayId()));
        viewPager.setAdapter(new DefaultViewPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // The offscreen limit equals the fragment count, so every page stays alive once created.
        // With three tabs, for example, the first fragment is not destroyed when the user moves
        // two pages away.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
    }
}
