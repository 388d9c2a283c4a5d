/*
 * Shows either an inline HTML string or a remote URL in a WebView, chosen by the isHtmlStr extra
 * that start writes. start stores the content under "HtmlStr" or "url" to match what initView
 * reads back, and the title extra becomes the screen title. configureWebView runs before any load,
 * so link handling and the progress bar are in place for the first page. The back key steps
 * through the WebView history before leaving the screen.
 */
package com.pelralia.educationproject.mvp.others.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.socks.library.KLog;

import com.pelralia.educationproject.base.BaseActivity;
import com.pelralia.educationproject.utils.WebViewHelper;
import com.nkdxt.education.R;

/**
 * WebView 展示页
 */
public class WebViewActivity extends BaseActivity {

    private WebView webView;
    private ProgressBar progressBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_layout;
    }

    @Override
    protected void initView() {
        initTitle(getIntent().getStringExtra("title"));

        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.webView);

        boolean isHtmlStr = getIntent().getBooleanExtra("isHtmlStr", false);

        configureWebView();

        if (isHtmlStr) {
            WebViewHelper.loadHtml(webView, getIntent().getStringExtra("HtmlStr"));
        } else {
            String url = getIntent().getStringExtra("url");
            // The URL path also lets scripts open windows on their own; JavaScript itself is
            // already switched on by configureWebView.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.loadUrl(url);
        }
    }

    private void configureWebView() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // WebViewHelper decides how the navigation is handled, and its boolean is returned
                // unchanged.
                return WebViewHelper.overrideUrlLoading(view, url);  //网页由当前WebView处理，不用借助系统浏览器
            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(false);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden once progress reaches 100 and shown again with the new value
                // for any lower number, so a later navigation brings it back.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }

            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            KLog.d("webView.canGoBack()======" + webView.canGoBack());
            // While the page has history, back only steps within it and the event is consumed.
            // With no history left, the screen finishes and the event also goes on to the default
            // handling.
            if (webView.canGoBack()) {
                webView.goBack(); //goBack()表示返回webView的上一页面
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    public static void start(Context context, String title, boolean isHtmlStr, String path) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("isHtmlStr", isHtmlStr);
        // The single path argument is stored under a key chosen by the flag; initView reads back
        // the same key.
        intent.putExtra(isHtmlStr ? "HtmlStr" : "url", path);
        KLog.d("isHtmStr======" + isHtmlStr);
        KLog.d("content======" + path);
        context.startActivity(intent);
    }
}
