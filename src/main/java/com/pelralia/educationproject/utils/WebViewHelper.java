package com.pelralia.educationproject.utils;

import android.webkit.WebView;

public class WebViewHelper {
    /**
     * Shows an HTML fragment; images are scaled down to the view's width.
     */
    public static void loadHtml(WebView webView, String html) {
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}body{word-wrap:break-word;}</style></head><body>"
                + StringUtils.nullToEmpty(html) + "</body></html>";
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }
}
