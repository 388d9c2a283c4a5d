/*
 * Serves a fixed list of BaseFragment pages and optional tab titles to a ViewPager, resumes only
 * the page on screen, and saves the state of pages that leave it. Both lists are kept by
 * reference, so a caller that changes them must call notifyDataSetChanged. Because getItemPosition
 * returns POSITION_NONE, that call rebuilds every page.
 */
package com.pelralia.educationproject.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.bean.SessionEntity;

import java.util.List;

public class DefaultViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<BaseFragment> fragments;

    private List<String> titles;


    public DefaultViewPagerAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        if (fragments != null)
            this.fragments = fragments;
        if (titles != null)
            this.titles = titles;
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

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A missing or shorter title list gives an empty title rather than an exception, so there
        // may be fewer titles than pages.
        if (titles != null && position < titles.size()) {
            return titles.get(position);
        }
        return "";
    }


    public void setSession(SessionEntity session) {
    }

    public void updateSession(int i, SessionEntity session) {
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public void setSelectedPosition(int position) {
    }
}
