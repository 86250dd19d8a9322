package com.solrerio;

import android.util.Log;

/**
 * Log calls of the copied messaging SDK code, handed on to android.util.Log.
 */
public final class SdkLogger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.e(tag, msg);
    }
}
