package com.solrerio;

import android.os.Build;
import android.os.Trace;

/**
 * Helper for accessing features in {@link android.os.Trace}.
 */
public final class TraceCompat {
    public static void endSection() {
        if (Build.VERSION.SDK_INT >= 18) {
            Trace.endSection();
        }
    }

    public static void beginSection(String str) {
        if (Build.VERSION.SDK_INT >= 18) {
            Trace.beginSection(str);
        }
    }
}
