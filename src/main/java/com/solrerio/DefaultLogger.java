package com.solrerio;

import android.util.Log;

/**
 * Writes through android.util.Log. A message passes if its level is at least minLevel or the tag
 * is loggable at that level.
 */
public class DefaultLogger implements wi4 {
    public int minLevel;

    public DefaultLogger() {
        // 4 is Log.INFO, so debug and verbose output needs the tag enabled through Log.isLoggable.
        this.minLevel = 4;
    }

    public DefaultLogger(int minLevel) {
        this.minLevel = minLevel;
    }

    @Override // com.solrerio.wi4
    public void a(int priority, String tag, String msg) {
        a(priority, tag, msg, false);
    }

    @Override // com.solrerio.wi4
    public void a(String tag, String msg, Throwable tr) {
        if (a(tag, 5)) {
            Log.w(tag, msg, tr);
        }
    }

    @Override // com.solrerio.wi4
    public void b(String tag, String msg, Throwable tr) {
        if (a(tag, 3)) {
            Log.d(tag, msg, tr);
        }
    }

    @Override // com.solrerio.wi4
    public void d(String tag, String msg) {
        // Debug goes through b at level 3 with no throwable.
        b(tag, msg, null);
    }

    @Override // com.solrerio.wi4
    public void e(String tag, String msg) {
        e(tag, msg, null);
    }

    @Override // com.solrerio.wi4
    public void i(String tag, String msg) {
        logInfo(tag, msg, null);
    }

    @Override // com.solrerio.wi4
    public void v(String tag, String msg) {
        logVerbose(tag, msg, null);
    }

    @Override // com.solrerio.wi4
    public void w(String tag, String msg) {
        a(tag, msg, null);
    }

    @Override // com.solrerio.wi4
    public void a(int priority, String tag, String msg, boolean forceLog) {
        // forceLog skips the level check entirely.
        if (forceLog || a(tag, priority)) {
            Log.println(priority, tag, msg);
        }
    }

    @Override // com.solrerio.wi4
    public void e(String tag, String msg, Throwable tr) {
        if (a(tag, 6)) {
            Log.e(tag, msg, tr);
        }
    }

    public void logInfo(String tag, String msg, Throwable tr) {
        if (a(tag, 4)) {
            Log.i(tag, msg, tr);
        }
    }

    public void logVerbose(String tag, String msg, Throwable tr) {
        if (a(tag, 2)) {
            Log.v(tag, msg, tr);
        }
    }

    @Override // com.solrerio.wi4
    public boolean a(String tag, int level) {
        // Either condition is enough. Raising minLevel cannot silence a tag that Log.isLoggable
        // enables.
        return this.minLevel <= level || Log.isLoggable(tag, level);
    }
}
