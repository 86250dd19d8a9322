package com.portfolio.platform;

/**
 * The build values of the app that its code reads (the Android build writes this class for each
 * build type; this build has one, release).
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.portfolio.platform";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;

    private BuildConfig() {
    }
}
