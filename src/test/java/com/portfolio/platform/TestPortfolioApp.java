package com.portfolio.platform;

import android.content.Context;

import androidx.work.impl.WorkManagerImpl;

import com.portfolio.platform.host.AndroidKeyStoreStandIn;

import java.lang.reflect.Field;

/**
 * The app as Robolectric runs it for the tests and the start (Robolectric takes Test + the
 * manifest's application class when there is one): the host's missing device key store is put in
 * first. Each test starts the app anew in the same class loader, which no device does, so the
 * process-wide WorkManager of the app before is dropped and the app sets up its own.
 */
public class TestPortfolioApp extends PortfolioApp {
    @Override
    protected void attachBaseContext(Context base) {
        AndroidKeyStoreStandIn.install();
        try {
            for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
                Field instance = WorkManagerImpl.class.getDeclaredField(name);
                instance.setAccessible(true);
                instance.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.attachBaseContext(base);
    }
}
