/*
 * Pages a fixed set of guide fragments in a ViewPager, keeping every page in memory and resuming
 * only the visible one.
 */
package com.pelralia.educationproject.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelralia.educationproject.base.BaseUIFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：引导加载页的Adapter
 */
public class GuideAdapter extends FragmentPagerAdapter {
    /**
     * Holds its own copy of the caller's list, so a null list means zero pages and later changes
     * to the caller's list are not seen.
     */
    private List<BaseUIFragment> fragments = new ArrayList<>();

    public GuideAdapter(FragmentManager fm, List<BaseUIFragment> fragmentList) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        if (fragmentList != null)
            fragments.addAll(fragmentList);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
