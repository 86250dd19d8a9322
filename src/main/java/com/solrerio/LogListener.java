package com.solrerio;

import com.solrerio.blesdk.log.debuglog.LogLevel;

/**
 * Receives each log line LogDispatcher lets through, with the time it was dispatched.
 */
public interface LogListener {
    void onLog(LogLevel level, String tag, String logContent, long timestamp);
}
