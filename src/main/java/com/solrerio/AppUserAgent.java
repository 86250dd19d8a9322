/*
 * Builds one user-agent string for the process from the app name, a fixed version, the device
 * model and the Android release, in the form "<app name>/Android##;4.2.0;<model>;Android
 * <release>".
 */
package com.solrerio;

import android.app.Application;
import android.os.Build;

import com.portfolio.platform.PortfolioApp;
import com.zendesk.sdk.R;

public final class AppUserAgent {
    public static final AppUserAgent INSTANCE = new AppUserAgent();
    public static final String userAgent;

    static {
        StringBuilder sb = new StringBuilder();
        sb.append(((Application) PortfolioApp.Companion.getInstance()).getString(R.string.app_name));
        sb.append("/Android##;");
        sb.append("4.2.0");
        sb.append(";");
        sb.append(Build.MODEL);
        sb.append(";Android ");
        sb.append(Build.VERSION.RELEASE);
        userAgent = sb.toString();
    }

    public final String getUserAgent() {
        return userAgent;
    }
}
