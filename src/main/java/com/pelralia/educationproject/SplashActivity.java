/*
 * Launch screen that picks the first destination: the guide on first use, the login page when a
 * stored login has expired, otherwise the main screen.
 */
package com.pelralia.educationproject;

import com.socks.library.KLog;

import com.pelralia.educationproject.base.BaseActivity;
import com.pelralia.educationproject.mvp.others.activity.GuideActivity;
import com.pelralia.educationproject.mvp.others.activity.MainActivity;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.ToastUtils;
import com.nkdxt.education.R;

public class SplashActivity extends BaseActivity {
    private void throwTestException(int i) {
        KLog.d("test====" + i);
        if (i % 3 == 0) {
            throw new IllegalArgumentException("1111111111111111111111111111111111111111");
        } else if (i % 3 == 1) {
            throw new RuntimeException("2222222222222222222222222222222222222222222222222");
        }
    }

    @Override
    protected void initView() {
        // Logs the current time, formatted to the second, for debugging.
        KLog.d("millis====" + StringUtils.format(StringUtils.toDate(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"));
        // The first-use check comes before any login check, so the guide shows even when a user
        // record exists.
        if (AppUtils.isFirstUse()) {
            gotoActivity(GuideActivity.class, true);
        } else {
            // An expired login clears the stored user and opens login, then returns so
            // MainActivity is not also started.
            if (AppUtils.isLoggedIn() && AppUtils.isLoginExpired()) {
                ToastUtils.show(mContext, "登录已经失效,请重新登陆!");
                AppUtils.clearUser();
                AppUtils.openLoginPage(mContext, true);
                return;
            }
            gotoActivity(MainActivity.class, true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }
}
