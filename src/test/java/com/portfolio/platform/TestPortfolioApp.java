package com.portfolio.platform;

import android.content.Context;

import androidx.work.impl.WorkManagerImpl;

import com.portfolio.platform.host.AndroidKeyStoreStandIn;
import com.portfolio.platform.service.musiccontrol.MusicControlComponent;

import java.lang.reflect.Field;

/**
 * The app as Robolectric runs it for the tests and the start (Robolectric takes Test + the
 * manifest's application class when there is one): the host's missing device key store is put in
 * first. Each test starts the app anew in the same class loader, which no device does, so the
 * process-wide WorkManager and music control of the app before are dropped and the app sets up its
 * own.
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
        MusicControlComponent.Companion.instance = null;
        MusicControlComponent.Companion.creator = MusicControlComponent::new;
        super.attachBaseContext(base);
    }
}
