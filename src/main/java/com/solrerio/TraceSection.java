/*
 * Begins an Android trace section on construction and ends it on close, so it works in
 * try-with-resources. Tracing happens only on API 18 or later, and only when the
 * nts.enable_tracing flag is true.
 */
package com.solrerio;

import android.annotation.TargetApi;
import android.os.Trace;

import java.io.Closeable;

public final class TraceSection implements Closeable {
    public static final ConfigValue<Boolean> TRACING_ENABLED = ConfigProvider.getInstance().define("nts.enable_tracing", true);
    public final boolean enabled;

    @TargetApi(18)
    public TraceSection(String str) {
        boolean z = false;
        if (SdkVersions.isAtLeastJellyBeanMR2() && TRACING_ENABLED.get().booleanValue()) {
            z = true;
        }
        this.enabled = z;
        if (this.enabled) {
            // Trace.beginSection rejects names longer than 127 characters, so a 200-character name
            // keeps only its first 127.
            if (str.length() > 127) {
                str = str.substring(0, 127);
            }
            Trace.beginSection(str);
        }
    }

    @Override
    @TargetApi(18)
    public final void close() {
        // close ends a section only when the constructor began one, which keeps begin and end
        // paired.
        if (this.enabled) {
            Trace.endSection();
        }
    }
}
