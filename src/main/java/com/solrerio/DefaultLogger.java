/*
 * Sends log calls to android.util.Log and gates each one through isLoggable, which lets a message
 * through when its priority is at least minLevel or when Log.isLoggable enables that tag at that
 * level. The two-argument shortcuts forward to their three-argument forms with a null throwable,
 * and i and v go through logInfo and logVerbose.
 */
package com.solrerio;

import android.util.Log;

public class DefaultLogger implements PriorityLogger {
    /**
     * Compared against Log priorities, which run from VERBOSE at 2 to ERROR at 6; a priority at or
     * above this value prints whatever the tag settings are.
     */
    public int minLevel;

    public DefaultLogger() {
        // Debug and verbose output needs the tag enabled through Log.isLoggable.
        this.minLevel = Log.INFO;
    }

    /**
     * Kept as given with no range check; a value above Log.ASSERT leaves Log.isLoggable as the
     * only gate.
     */
    public DefaultLogger(int minLevel) {
        this.minLevel = minLevel;
    }

    @Override // com.solrerio.PriorityLogger
    public void log(int priority, String tag, String msg) {
        log(priority, tag, msg, false);
    }

    @Override // com.solrerio.PriorityLogger
    public void w(String tag, String msg, Throwable tr) {
        if (isLoggable(tag, Log.WARN)) {
            Log.w(tag, msg, tr);
        }
    }

    @Override // com.solrerio.PriorityLogger
    public void d(String tag, String msg, Throwable tr) {
        if (isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, msg, tr);
        }
    }

    @Override // com.solrerio.PriorityLogger
    public void d(String tag, String msg) {
        // Debug goes through d at level DEBUG with no throwable.
        d(tag, msg, null);
    }

    @Override // com.solrerio.PriorityLogger
    public void e(String tag, String msg) {
        e(tag, msg, null);
    }

    @Override // com.solrerio.PriorityLogger
    public void i(String tag, String msg) {
        logInfo(tag, msg, null);
    }

    @Override // com.solrerio.PriorityLogger
    public void v(String tag, String msg) {
        logVerbose(tag, msg, null);
    }

    @Override // com.solrerio.PriorityLogger
    public void w(String tag, String msg) {
        w(tag, msg, null);
    }

    @Override // com.solrerio.PriorityLogger
    public void log(int priority, String tag, String msg, boolean forceLog) {
        // forceLog skips isLoggable, so the message prints even below minLevel on a tag that is
        // not enabled.
        if (forceLog || isLoggable(tag, priority)) {
            Log.println(priority, tag, msg);
        }
    }

    @Override // com.solrerio.PriorityLogger
    public void e(String tag, String msg, Throwable tr) {
        if (isLoggable(tag, Log.ERROR)) {
            Log.e(tag, msg, tr);
        }
    }

    public void logInfo(String tag, String msg, Throwable tr) {
        if (isLoggable(tag, Log.INFO)) {
            Log.i(tag, msg, tr);
        }
    }

    public void logVerbose(String tag, String msg, Throwable tr) {
        if (isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, msg, tr);
        }
    }

    @Override // com.solrerio.PriorityLogger
    public boolean isLoggable(String tag, int level) {
        // Example: with the default INFO (4), a warning at 5 passes the first test, while a debug
        // message at 3 prints only if Log.isLoggable allows the tag.
        return this.minLevel <= level || Log.isLoggable(tag, level);
    }
}
