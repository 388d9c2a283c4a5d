/*
 * Sets up a fragment's immersion bar at each point where it may have become visible: activity
 * created, a user-visible hint change, or a configuration change. Each of these calls goes through
 * setImmersionBar, so the conditions for setting up the bar live in one place.
 */
package com.gyf.immersionbar.components;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class SimpleImmersionProxy {

    private Fragment mFragment;
    private SimpleImmersionOwner mSimpleImmersionOwner;
    private boolean mIsActivityCreated;

    public SimpleImmersionProxy(Fragment fragment) {
        mFragment = fragment;
        if (mFragment instanceof SimpleImmersionOwner) {
            mSimpleImmersionOwner = (SimpleImmersionOwner) mFragment;
        } else {
            throw new IllegalArgumentException("Fragment请实现SimpleImmersionOwner接口");
        }
    }

    private void setImmersionBar() {
        // After onDestroy mFragment is null, so this returns before touching the cleared owner.
        if (mFragment == null || !mIsActivityCreated || !mFragment.getUserVisibleHint() || !mSimpleImmersionOwner.immersionBarEnabled()) {
            return;
        }
        mSimpleImmersionOwner.initImmersionBar();
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        mIsActivityCreated = true;
        setImmersionBar();
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        setImmersionBar();
    }

    public void onDestroy() {
        mFragment = null;
        mSimpleImmersionOwner = null;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        setImmersionBar();
    }

    public void onHiddenChanged(boolean hidden) {
        // Hiding sets the fragment's hint to false, so later setImmersionBar calls skip it until
        // it is shown again.
        if (mFragment != null) {
            mFragment.setUserVisibleHint(!hidden);
        }
    }

    public boolean isUserVisibleHint() {
        if (mFragment != null) {
            return mFragment.getUserVisibleHint();
        }
        return false;
    }
}
