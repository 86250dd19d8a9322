package com.evlaria.frameworks.common.log;

import com.evlaria.frameworks.buttonservice.log.FLogger;

/**
 * The older static log calls of the data layer; they go to the local logger.
 */
public final class MFLogger {
    private MFLogger() {
    }

    public static void d(String tag, String message) {
        FLogger.local.d(tag, message);
    }

    public static void e(String tag, String message) {
        FLogger.local.e(tag, message);
    }
}
