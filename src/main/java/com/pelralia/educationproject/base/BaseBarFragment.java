/*
 * Applies ImmersionBar status bar styling when the fragment becomes visible and offsets the status
 * bar view or toolbar. Ordinary fragments style in onResume; fragments whose isSpecial returns
 * true style in onVisibleToUserChanged instead, so only one path applies. Returning false from
 * immersionBarEnabled turns everything off.
 */
package com.pelralia.educationproject.base;

import android.content.res.Configuration;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.socks.library.KLog;

import com.gyf.immersionbar.ImmersionBar;
import com.nkdxt.education.R;


public abstract class BaseBarFragment extends BaseLazyFragment {

    @Override
    public void fitsLayoutOverlap() {
        if (!immersionBarEnabled()) return;
        Toolbar toolbar = findViewById(R.id.toolbar);
        View statusBarView = findViewById(R.id.status_bar_view);
        KLog.d("statusBarView====" + (statusBarView == null));
        KLog.d("toolbar====" + (toolbar == null));
        // The status bar view takes priority; the toolbar is adjusted only when there is no status
        // bar view.
        if (statusBarView != null) {
            ImmersionBar.setStatusBarView(this, statusBarView);
        } else if (toolbar != null) {
            ImmersionBar.setTitleBar(this, toolbar);
        }
    }

    /**
     * 沉浸式状态栏
     */
    public void initImmersionBar() {
        if (immersionBarEnabled()) {
            //设置共同沉浸式样式
            ImmersionBar.with(this)
                    .keyboardEnable(true)
                    .init();
        }
    }

    /**
     * 是否可以实现沉浸式，默认是true
     */
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The parent onResume has already set isVisibleToUser for ordinary fragments, so by this
        // point the flag reflects the current resume.
        if (isVisibleToUser && !isSpecial()) {
            initImmersionBar();
        }
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
        // The parent tracks visibility and calls lazyInit only for special fragments, before
        // styling is applied here.
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause);
        if (isVisibleToUser && isSpecial()) {
            initImmersionBar();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The status bar and toolbar offsets are applied again after every configuration change.
        fitsLayoutOverlap();
    }

}
