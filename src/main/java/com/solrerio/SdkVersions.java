package com.solrerio;

import android.os.Build;

public final class SdkVersions {
    /**
     * The three isAlways methods return true on every SDK level.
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

    /**
     * Each check is inclusive, so a device at exactly that API level passes.
     */
    public static boolean isAtLeastJellyBeanMR2() {
        return Build.VERSION.SDK_INT >= 18;
    }

    public static boolean isAtLeastKitKat() {
        return Build.VERSION.SDK_INT >= 19;
    }

    public static boolean isAtLeastKitKatWatch() {
        return Build.VERSION.SDK_INT >= 20;
    }

    public static boolean isAtLeastLollipop() {
        return Build.VERSION.SDK_INT >= 21;
    }

    public static boolean isAtLeastNougat() {
        return Build.VERSION.SDK_INT >= 24;
    }

    public static boolean isAtLeastOreo() {
        return Build.VERSION.SDK_INT >= 26;
    }

    public static boolean isAtLeastPie() {
        return Build.VERSION.SDK_INT >= 28;
    }
}
