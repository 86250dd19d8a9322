/*
 * Content observer whose every change notification sets the shared flag from ChangeFlag.getFlag()
 * to true.
 */
package com.solrerio;

import android.database.ContentObserver;
import android.os.Handler;

public final class SettingsObserver extends ContentObserver {
    @Override
    public final void onChange(boolean selfChange) {
        ChangeFlag.getFlag().set(true);
    }

    public SettingsObserver(Handler handler) {
        super(null);
    }
}
