package com.portfolio.platform;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.portfolio.platform.ui.BaseActivity;

/**
 * A screen that shows one web page, the url given under "urlToLoad", with scripts on. Subclasses
 * give the client that watches the page's navigation, such as a sign-in redirect.
 */
public abstract class BaseWebViewActivity extends BaseActivity {
    public static final String EXTRA_URL_TO_LOAD = "urlToLoad";

    public abstract WebViewClient createWebViewClient();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(createWebViewClient());
        setContentView(webView);
        String url = getIntent() != null ? getIntent().getStringExtra(EXTRA_URL_TO_LOAD) : null;
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
