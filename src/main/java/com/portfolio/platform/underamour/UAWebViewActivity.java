package com.portfolio.platform.underamour;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.portfolio.platform.BaseWebViewActivity;

/**
 * The Under Armour sign-in page. When the page redirects with an authorization "code", the screen
 * closes with RESULT_OK and that code in the "code" extra; the caller gets it under request code
 * 3534.
 */
public final class UAWebViewActivity extends BaseWebViewActivity {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final void start(FragmentActivity activity, String authorizationUrl) {
            Intent intent = new Intent(activity, UAWebViewActivity.class);
            intent.putExtra(EXTRA_URL_TO_LOAD, authorizationUrl);
            activity.startActivityForResult(intent, 3534);
        }
    }

    @Override
    public WebViewClient createWebViewClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri url = request != null ? request.getUrl() : null;
                String code = url != null ? url.getQueryParameter("code") : null;
                if (code == null) {
                    return super.shouldOverrideUrlLoading(view, request);
                }
                Intent result = new Intent();
                result.putExtra("code", code);
                setResult(Activity.RESULT_OK, result);
                finish();
                return true;
            }
        };
    }
}
