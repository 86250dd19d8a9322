/*
 * Static entry points that forward each call to AppTracker, passing null as its final argument.
 */
package com.solrerio;

import android.content.Context;

import java.util.Properties;

public class SdkLauncher {
    public static void initialize(Context context) {
        AppTracker.initialize(context, null);
    }

    public static void initializeWithProperties(Context context, String key, Properties properties) {
        AppTracker.initializeWithProperties(context, key, properties, null);
    }

    public static boolean updateSetting(Context context, String key, String value) {
        // Returns AppTracker's result for setting key to value.
        return AppTracker.updateSetting(context, key, value, null);
    }

    public static void release(Context context) {
        AppTracker.release(context, null);
    }
}
