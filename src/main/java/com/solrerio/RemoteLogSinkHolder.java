package com.solrerio;

/**
 * Holds the sink every Logger also writes to. No sink is set by default, so Logger then writes to
 * android.util.Log only.
 */
public final class RemoteLogSinkHolder {
    public static volatile RemoteLogSink logSink;

    public static RemoteLogSink getLogSink() {
        return logSink;
    }
}
