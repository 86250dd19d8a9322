package com.solrerio;

import io.fabric.sdk.android.Fabric;

/**
 * The SDK environment the event builders read: whether Fabric runs debuggable, handed on to Fabric.
 */
public final class AppEnvironment {
    private AppEnvironment() {
    }

    public static boolean isDebuggable() {
        return Fabric.isDebuggable();
    }
}
