package com.pelralia.educationproject.mvp.others.activity;

import android.webkit.WebView;

import com.pelralia.educationproject.base.BaseActivity;
import com.nkdxt.education.R;

/**
 * 隐私政策
 */
public class PrivacyPolicyActivity extends BaseActivity {
    @Override
    protected void initView() {
        initTitle(R.string.activity_privacy_policy);
        WebView webView = (WebView) findViewById(R.id.webView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_policy;
    }
}
