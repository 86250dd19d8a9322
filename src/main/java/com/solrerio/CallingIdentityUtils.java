/*
 * Reads a value and, if that throws SecurityException, reads it once more with the Binder caller
 * identity cleared.
 */
package com.solrerio;

import android.os.Binder;

public final class CallingIdentityUtils {
    public static <V> V runAsSelf(ValueSource<V> valueSource) {
        try {
            return valueSource.getValue();
        } catch (SecurityException unused) {
            // Retry with the caller's identity cleared.
            long clearCallingIdentity = Binder.clearCallingIdentity();
            try {
                return valueSource.getValue();
            } finally {
                // The finally block restores the identity even when the retry throws. A second
                // SecurityException propagates to the caller.
                Binder.restoreCallingIdentity(clearCallingIdentity);
            }
        }
    }
}
