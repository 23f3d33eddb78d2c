/*
 * Shows a web page from the intent extra urlKey under the title from the extra title, with a back
 * button that finishes the screen. When the page asks for a file, onShowFileChooser keeps the
 * WebView's callback in fileCallback and opens a content picker. onActivityResult hands the picked
 * uri back through that callback, or null on cancel, and then clears it.
 */
package com.dravevel.view.webfile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.dravevel.scenic.mlsx.R;
import com.dravevel.view.web.MyWebViewClient;
import com.dravevel.view.web.ProgressWebView;
import com.dravevel.view.web.WebUtils;

/** A web page ("urlKey") under a title ("title"); its file inputs use the device's content picker. */
public class BaseWebFileActivity extends Activity {

    private static final int PICK_FILE = 2;
    private ValueCallback<Uri[]> fileCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_file);
        ((TextView) findViewById(R.id.headerTitleTV)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.headerBackIV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ProgressWebView webView = findViewById(R.id.webFileWV);
        // A null listener, so finished pages are not reported.
        webView.setWebViewClient(MyWebViewClient.getInstance(null));
        // An anonymous subclass of the view's inner ProgressClient, so the progress bar still
        // moves; it replaces the client the view set on itself.
        webView.setWebChromeClient(webView.new ProgressClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
                fileCallback = callback;
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"), PICK_FILE);
                // Returning true promises the WebView that the callback will be called, which
                // onActivityResult does.
                return true;
            }
        });
        WebUtils.setWebInfo(webView, getIntent().getStringExtra("urlKey"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_FILE && fileCallback != null) {
            fileCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            // Cleared so that a later, unrelated result cannot call it a second time.
            fileCallback = null;
        }
    }
}
