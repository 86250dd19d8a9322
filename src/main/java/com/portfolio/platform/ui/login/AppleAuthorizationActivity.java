/*
 * Shows an authorization page in a WebView and checks each navigation for a callback that carries
 * an id_token. On success it builds a SignUpSocialAuth with service "apple", the token and any
 * name and email, returns it under USER_INFO_EXTRA with RESULT_OK, and finishes. A cancel error or
 * a failure while reading the callback also finishes the activity, but without that result.
 * Launcher.start opens the activity for a result with request code 3535.
 */
package com.portfolio.platform.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.google.gson.Gson;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.BaseWebViewActivity;
import com.portfolio.platform.data.AppleAuth;
import com.portfolio.platform.data.SignUpSocialAuth;

public final class AppleAuthorizationActivity extends BaseWebViewActivity {

    /**
     * Shared launcher, built through the synthetic constructor with a null marker.
     */
    public static final Launcher LAUNCHER = new Launcher(null);

    @Override
    public WebViewClient createWebViewClient() {
        return new WebViewClient() {
            /**
             * After user authorizes successfully, the callback URL will be triggered.
             * When the callback URL is shouldOverrideUrlLoading, we will cancel the authorization flow
             * and get user's authorization information
             **/
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Stays false for a request with no id_token and no cancel error, so ordinary
                // pages inside the flow keep loading in the WebView.
                boolean overrideFlag = false;
                if (request != null) {
                    try {
                        // query parameters are left out of the log as they carry the auth token
                        FLogger.INSTANCE.getLocal().d(getLogTag(), "request = " + request.getUrl().buildUpon().clearQuery().build());
                        String idToken = request.getUrl().getQueryParameter("id_token");
                        if (idToken == null || StringsKt.isBlank(idToken)) {
                            // A cancel finishes the activity without calling setResult, so the
                            // caller receives Android's default RESULT_CANCELED.
                            overrideFlag = Intrinsics.areEqual(request.getUrl().getQueryParameter("error"), "user_cancelled_authorize");
                        } else {
                            // Ensures there is an intent to carry the extra back through
                            // setResult.
                            if (getIntent() == null) {
                                setIntent(new Intent());
                            }
                            SignUpSocialAuth socialAuth = new SignUpSocialAuth();
                            socialAuth.setService("apple");
                            socialAuth.setToken(idToken);

                            // Name and email are filled only when a non-blank user parameter is
                            // present; otherwise the result carries just the service and token.
                            String userData = request.getUrl().getQueryParameter("user");
                            if (userData != null && !StringsKt.isBlank(userData)) {
                                Gson gson = new Gson();
                                AppleAuth appleAuth = gson.fromJson(userData, AppleAuth.class);
                                socialAuth.setEmail(appleAuth.getEmail());
                                socialAuth.setLastName(appleAuth.getName().getLastName());
                                socialAuth.setFirstName(appleAuth.getName().getFirstName());
                            }
                            getIntent().putExtra("USER_INFO_EXTRA", socialAuth);
                            setResult(Activity.RESULT_OK, getIntent());
                            overrideFlag = true;
                        }
                    } catch (Exception e) {
                        // Malformed user JSON or a missing name lands here before setResult runs,
                        // so the activity finishes without RESULT_OK.
                        FLogger.INSTANCE.getLocal().d(getLogTag(), "Get authorization info with error: " + e.getMessage());
                        overrideFlag = true;
                    }
                }
                if (overrideFlag) {
                    finish();
                    // Returning true keeps the WebView from loading the callback URL itself.
                    return true;
                } else {
                    // Leaves the decision to the default WebViewClient behaviour, which lets the
                    // WebView load the page.
                    return super.shouldOverrideUrlLoading(view, request);
                }
            }
        };
    }

    public static final class Launcher {

        public Launcher() {

        }

        /**
         * The caller's onActivityResult must match request code 3535 and read USER_INFO_EXTRA; the
         * page URL travels under the "urlToLoad" key.
         */
        public final void start(FragmentActivity fragmentActivity, String url) {
            Intrinsics.checkParameterIsNotNull(fragmentActivity, "activity");
            Intrinsics.checkParameterIsNotNull(url, "authorizationUrl");
            Intent intent = new Intent(fragmentActivity, AppleAuthorizationActivity.class);
            intent.putExtra("urlToLoad", url);
            fragmentActivity.startActivityForResult(intent, 3535);
        }

        /**
         * Synthetic constructor that only delegates to the no-argument one; LAUNCHER is created
         * through it.
         */
        public /* synthetic */ Launcher(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
