/*
 * Puts a WebView and a ProgressBar, inflated from view_my_webview, into one layout, with
 * JavaScript on and URL loading routed through WebViewHelper. The chrome client shows the bar with
 * the load percentage and hides it at 100. loadHtmlContent turns the bar off for good by clearing
 * progressEnabled, and later loadUrl calls don't restore it. The back key steps back through the
 * page history and, once no history is left, finishes the hosting Activity.
 */
package com.pelralia.educationproject.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.pelralia.educationproject.utils.WebViewHelper;
import com.nkdxt.education.R;

/**
 * description:  自定义WebView
 */
public class MyWebView extends LinearLayout {
    private ProgressBar progressBar;
    private WebView webView;
    private boolean progressEnabled = true;

    public MyWebView(Context context) {
        super(context);
        initView(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes back a page while history exists; otherwise it finishes the Activity, which
        // requires the view's context to be an Activity, and then passes the key on to the base
        // class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();//返回上一页面
                return true;
            } else {
                ((Activity) getContext()).finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 初始化
     * @param context 上下文
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_my_webview, this);
        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.webView);
        // Web pages load inside this WebView; other schemes are handed to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return WebViewHelper.overrideUrlLoading(view, url);
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    if (progressEnabled) progressBar.setVisibility(GONE);
                } else {
                    // With progressEnabled false the bar stays hidden, but its progress value is
                    // still updated.
                    if (progressEnabled) progressBar.setVisibility(VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
    }

    /**
     * 加载URL
     * @param url         url
     */
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * 加载HTML
     * @param html        内容
     */
    public void loadHtmlContent(String html) {
        // Cleared before loading, so the chrome client never shows the bar for this page or any
        // later one.
        progressEnabled = false;
        progressBar.setVisibility(GONE);
        WebViewHelper.loadHtml(webView, html);
    }

    public MyWebView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyWebView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
