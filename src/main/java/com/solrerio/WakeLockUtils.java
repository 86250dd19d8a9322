/*
 * Helpers for wake lock bookkeeping: a key that combines the process and the lock, and filters
 * that drop the Google Play services package name.
 */
package com.solrerio;

import android.os.PowerManager;
import android.text.TextUtils;

import java.util.List;

public class WakeLockUtils {
    public static String createWakeLockKey(PowerManager.WakeLock wakeLock, String str) {
        // The pid goes in the high 32 bits and the lock's identity hash in the low bits. Example:
        // pid 1 and hash 5 give 4294967301, a name x gives 4294967301x, and a null or empty name
        // leaves just the number.
        String valueOf = String.valueOf((((long) android.os.Process.myPid()) << 32) | ((long) System.identityHashCode(wakeLock)));
        if (TextUtils.isEmpty(str)) {
            str = "";
        }
        String valueOf2 = String.valueOf(str);
        return valueOf2.length() != 0 ? valueOf.concat(valueOf2) : new String(valueOf);
    }

    public static String sanitizeGmsName(String str) {
        return "com.google.android.gms".equals(str) ? null : str;
    }

    public static List<String> sanitizeGmsNames(List<String> list) {
        // Only a one-element list holding that package becomes null; any other list, or null, is
        // returned as is.
        return (list == null || list.size() != 1 || !"com.google.android.gms".equals(list.get(0))) ? list : null;
    }
}
