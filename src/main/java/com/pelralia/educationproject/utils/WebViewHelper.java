package com.pelralia.educationproject.utils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.socks.library.KLog;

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

    /**
     * For WebViewClient.shouldOverrideUrlLoading: web pages load in the WebView itself (false, so no
     * redirect entry lands in its history); other schemes are handed to another app (true).
     */
    public static boolean overrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        try {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            KLog.d("ActivityNotFound======" + url);
        }
        return true;
    }
}
