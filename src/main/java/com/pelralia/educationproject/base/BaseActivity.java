/*
 * Base activity with an empty addListener and a status bar set up through ImmersionBar, using the
 * theme color, fitting system windows and enabling keyboard handling. None of this runs unless a
 * subclass makes isInitImmersionBar return true.
 */
package com.pelralia.educationproject.base;

import com.gyf.immersionbar.ImmersionBar;
import com.nkdxt.education.R;

/**
 * Activity基类
 */
public abstract class BaseActivity extends BaseBarActivity {

    @Override
    protected void addListener() {

    }

    @Override
    protected void initImmersionBar() {
        if (!isInitImmersionBar()) return;
        ImmersionBar.with(this)
                .statusBarColor(R.color.themeColor)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public boolean isInitImmersionBar() {
        return false;
    }
}
