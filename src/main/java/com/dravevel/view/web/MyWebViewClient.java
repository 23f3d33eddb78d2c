/*
 * A WebViewClient made only through getInstance, which opens every followed link in the same
 * WebView and calls an optional listener when a page finishes.
 */
package com.dravevel.view.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps links in the page's own view and reports each finished page. */
public class MyWebViewClient extends WebViewClient {

    public interface OnWebviewPageFinished {
        void onFinished();
    }

    private final OnWebviewPageFinished listener;

    private MyWebViewClient(OnWebviewPageFinished listener) {
        this.listener = listener;
    }

    public static MyWebViewClient getInstance(OnWebviewPageFinished listener) {
        return new MyWebViewClient(listener);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells the WebView the host handled the link; the explicit loadUrl is what
        // opens it in this view.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (listener != null) {
            listener.onFinished();
        }
    }
}
