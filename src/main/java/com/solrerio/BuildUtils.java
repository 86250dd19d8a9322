package com.solrerio;

import com.portfolio.platform.BuildConfig;

/**
 * The kind of build the app runs as.
 */
public final class BuildUtils {
    private BuildUtils() {
    }

    public static boolean isRelease() {
        return "release".equals(BuildConfig.BUILD_TYPE);
    }
}
