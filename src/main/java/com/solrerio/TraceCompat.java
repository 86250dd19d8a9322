/*
 * Wraps code in named trace sections on systems that support them and does nothing on older ones.
 */
package com.solrerio;

import android.os.Build;
import android.os.Trace;

/**
 * Helper for accessing features in {@link android.os.Trace}.
 */
public final class TraceCompat {
    public static void endSection() {
        // android.os.Trace needs API 18 (JELLY_BEAN_MR2); below that both methods skip the call,
        // so begin and end calls still stay paired.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Trace.endSection();
        }
    }

    public static void beginSection(String str) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Trace.beginSection(str);
        }
    }
}
