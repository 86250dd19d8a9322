package com.portfolio.platform;

import android.content.Context;

import com.portfolio.platform.host.AndroidKeyStoreStandIn;

/**
 * The app as Robolectric runs it for the tests and the start (Robolectric takes Test + the
 * manifest's application class when there is one): the host's missing device key store is put in
 * first.
 */
public class TestPortfolioApp extends PortfolioApp {
    @Override
    protected void attachBaseContext(Context base) {
        AndroidKeyStoreStandIn.install();
        super.attachBaseContext(base);
    }
}
