/*
 * ContentObserver that records any change by setting the shared flag from
 * BooleanFlags.getChangedFlag() to true.
 */
package com.solrerio;

import android.database.ContentObserver;
import android.os.Handler;

public final class SettingsChangeObserver extends ContentObserver {
    public SettingsChangeObserver(Handler handler) {
        // Null goes to the superclass in place of the handler argument, so ContentObserver
        // delivers onChange without posting through a Handler.
        super((Handler) null);
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean selfChange) {
        BooleanFlags.getChangedFlag().set(true);
    }
}
