/*
 * Shows the privacy policy: initView asks PageListPresenter for page key 2, and showPage renders
 * the returned HTML in the WebView.
 */
package com.pelralia.educationproject.mvp.others.activity;

import android.webkit.WebView;

import com.google.gson.Gson;
import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.login.contract.PageListContract;
import com.pelralia.educationproject.login.presenter.PageListPresenter;
import com.pelralia.educationproject.utils.WebViewHelper;
import com.nkdxt.education.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 隐私政策
 */
public class PrivacyPolicyActivity extends BaseMvpActivity<PageListPresenter> implements PageListContract.View2 {
    /**
     * Bound in initView before the request, so it is ready when showPage loads content.
     */
    private WebView webView;

    @Override
    protected void initView() {
        initTitle(R.string.activity_privacy_policy);
        webView = findViewById(R.id.webView);
        // Key 2 is the privacy policy, asked for as HTML the way the login screens ask for it.
        Map<String, Object> map = new HashMap<>();
        map.put("Key", 2);
        map.put("IsHtml", "1");
        mPresenter.loadPage(true, new Gson().toJson(map), 2);
    }

    @Override
    protected PageListPresenter createPresenter() {
        return new PageListPresenter(this);
    }

    @Override
    public void showPage(String json, int key) {
        // The key argument is ignored; whatever HTML arrives is rendered through WebViewHelper.
        WebViewHelper.loadHtml(webView, json);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_policy;
    }
}
