/*
 * Static checks of the running device's API level. Each compares Build.VERSION.SDK_INT with a
 * named release, so it is true on that release and every later one; for example, on API 26
 * isAtLeastOreo is true and isAtLeastPie is false.
 */
package com.solrerio;

import android.os.Build;

public final class SdkVersions {
    /**
     * These first three checks return true unconditionally and never read the API level.
     */
    public static boolean isAlwaysAvailable() {
        return true;
    }

    public static boolean isAlwaysEnabled() {
        return true;
    }

    public static boolean isAlwaysSupported() {
        return true;
    }

    public static boolean isAtLeastJellyBeanMR2() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    public static boolean isAtLeastKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean isAtLeastKitKatWatch() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH;
    }

    public static boolean isAtLeastLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isAtLeastNougat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isAtLeastOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isAtLeastPie() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }
}
