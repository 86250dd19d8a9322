// Stands in for Fabric (not served by the registry): whether Fabric runs debuggable, and its logger.
// Fabric is never set up in this build: an unset Fabric is not debuggable and logs through its default
// logger, which writes to android.util.Log.
package io.fabric.sdk.android;

import android.util.Log;

public class Fabric {
    static final Logger DEFAULT_LOGGER = new Logger() {
        @Override
        public void e(String tag, String msg, Throwable t) {
            Log.e(tag, msg, t);
        }
    };

    public static boolean isDebuggable() {
        return false;
    }

    public static Logger getLogger() {
        return DEFAULT_LOGGER;
    }
}
