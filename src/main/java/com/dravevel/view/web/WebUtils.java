package com.dravevel.view.web;

import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebUtils {

    /** Turns on what the app's pages need (JavaScript, DOM storage) and loads the url. */
    public static void setWebInfo(WebView webView, String url) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.loadUrl(url);
    }
}
