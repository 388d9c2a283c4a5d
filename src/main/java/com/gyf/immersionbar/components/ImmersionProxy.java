/*
 * Relays a fragment's lifecycle and visibility events to the fragment itself, through its
 * ImmersionOwner methods, so it can set up the immersion bar and run one-time lazy work only while
 * it is visible to the user. The host fragment calls the matching proxy method from each of its
 * own callbacks. onCreate can fire onLazyBeforeView and onActivityCreated can fire
 * onLazyAfterView, and setUserVisibleHint can fire either later if the fragment was hidden at
 * first. The two lazy flags make each lazy callback run at most once per proxy, and onDestroy
 * turns the later calls into no-ops.
 */
package com.gyf.immersionbar.components;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class ImmersionProxy {

    private Fragment mFragment;
    private boolean mIsLazyBeforeView;
    private boolean mIsLazyAfterView;
    private boolean mIsActivityCreated;
    private ImmersionOwner mImmersionOwner;

    public ImmersionProxy(Fragment fragment) {
        mFragment = fragment;
        // The fragment doubles as the owner, so a fragment that does not implement ImmersionOwner
        // is rejected at construction.
        if (fragment instanceof ImmersionOwner) {
            mImmersionOwner = (ImmersionOwner) mFragment;
        } else {
            throw new IllegalArgumentException("Fragment请实现ImmersionOwner接口");
        }
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Recorded before the visibility check so that a hint that turns true later, in
        // setUserVisibleHint, knows the activity exists and can set up the bar.
        mIsActivityCreated = true;
        if (mFragment != null) {
            if (mFragment.getUserVisibleHint()) {
                if (mImmersionOwner.immersionBarEnabled()) {
                    mImmersionOwner.initImmersionBar();
                }
                if (!mIsLazyAfterView) {
                    mImmersionOwner.onLazyAfterView();
                    mIsLazyAfterView = true;
                }
            }
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (mFragment != null) {
            // Decides by the fragment's current hint rather than the argument, so the fragment's
            // own hint must already be updated when this runs; onInvisible is held back until the
            // activity is created.
            if (!mFragment.getUserVisibleHint()) {
                if (mIsActivityCreated) {
                    mImmersionOwner.onInvisible();
                }
            } else {
                if (!mIsLazyBeforeView) {
                    mImmersionOwner.onLazyBeforeView();
                    mIsLazyBeforeView = true;
                }
                // The bar and onLazyAfterView need the activity; before that point
                // onActivityCreated does this work instead.
                if (mIsActivityCreated && mFragment.getUserVisibleHint()) {
                    if (mImmersionOwner.immersionBarEnabled()) {
                        mImmersionOwner.initImmersionBar();
                    }
                    if (!mIsLazyAfterView) {
                        mImmersionOwner.onLazyAfterView();
                        mIsLazyAfterView = true;
                    }
                    mImmersionOwner.onVisible();
                }
            }
        }
    }

    public void onPause() {
        if (mFragment != null) {
            mImmersionOwner.onInvisible();
        }
    }

    public void onResume() {
        if (mFragment != null && mFragment.getUserVisibleHint()) {
            mImmersionOwner.onVisible();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (mFragment != null && mFragment.getUserVisibleHint()) {
            if (mImmersionOwner.immersionBarEnabled()) {
                mImmersionOwner.initImmersionBar();
            }
            mImmersionOwner.onVisible();
        }
    }

    public void onHiddenChanged(boolean hidden) {
        if (mFragment != null) {
            // Hide and show are turned into the fragment's user-visible hint, so the hint checks
            // here see a hidden fragment as not visible.
            mFragment.setUserVisibleHint(!hidden);
        }
    }

    public boolean isUserVisibleHint() {
        if (mFragment != null) {
            return mFragment.getUserVisibleHint();
        }
        return false;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (mFragment != null) {
            if (mFragment.getUserVisibleHint()) {
                if (!mIsLazyBeforeView) {
                    mImmersionOwner.onLazyBeforeView();
                    mIsLazyBeforeView = true;
                }
            }
        }
    }

    public void onDestroy() {
        // Clearing both references makes every method above skip its work and isUserVisibleHint
        // return false.
        mFragment = null;
        mImmersionOwner = null;
    }
}
