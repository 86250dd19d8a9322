/*
 * Content observer that marks the configuration loader stale whenever the observed settings
 * change.
 */
package com.solrerio;

import android.database.ContentObserver;
import android.os.Handler;

public final class SettingsContentObserver extends ContentObserver {
    public final ConfigurationContentLoader callback;

    public SettingsContentObserver(ConfigurationContentLoader configurationContentLoader, Handler handler) {
        super((Handler) null);
        this.callback = configurationContentLoader;
    }

    /**
     * Ignores the selfChange flag, so every notification invalidates.
     */
    public final void onChange(boolean z) {
        this.callback.invalidate();
    }
}
