/*
 * Holds no state; both getters throw a NullPointerException instead of returning a value.
 */
package com.solrerio;

import android.content.ComponentName;
import android.os.IBinder;

public final class BinderComponentHolder {
    public IBinder getBinder() {
        throw null;
    }

    public ComponentName getComponentName() {
        throw null;
    }
}
