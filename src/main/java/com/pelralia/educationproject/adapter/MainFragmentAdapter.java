/*
 * Supplies the main screen's fragments to a ViewPager with a lifecycle behavior chosen by the
 * caller. Pages that leave the screen are destroyed, and their state is saved.
 */
package com.pelralia.educationproject.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelralia.educationproject.base.BaseFragment;

import java.util.List;

/**
 * 功能描述： 主界面的适配器
 */
public class MainFragmentAdapter extends FragmentStatePagerAdapter {

    /**
     * Kept by reference, so the page count follows the caller's list.
     */
    private List<BaseFragment> fragments;


    public MainFragmentAdapter(@NonNull FragmentManager fm, int behavior, List<BaseFragment> fragmentList) {
        super(fm, behavior);
        if (fragmentList != null)
            fragments = fragmentList;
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
