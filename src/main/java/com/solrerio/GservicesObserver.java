package com.solrerio;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Watches the GServices settings for a GservicesValueLoader; a change marks the cached values stale.
 */
public final class GservicesObserver extends ContentObserver {
    public final GservicesValueLoader loader;

    public GservicesObserver(GservicesValueLoader loader, Handler handler) {
        super(handler);
        this.loader = loader;
    }

    @Override
    public final void onChange(boolean selfChange) {
        ChangeFlag.getFlag().set(true);
    }
}
