/*
 * On every content change, delivered through the given Handler, calls owner.b() and then
 * ou0.a(owner), in that order.
 */
package com.solrerio;

import android.database.ContentObserver;
import android.os.Handler;

public final class ContentChangeObserver extends ContentObserver {
    public final ou0 owner;

    public ContentChangeObserver(ou0 owner, Handler handler) {
        super(handler);
        this.owner = owner;
    }

    public final void onChange(boolean z) {
        this.owner.b();
        ou0.a(this.owner);
    }
}
