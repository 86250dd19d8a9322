/*
 * Fans log calls out to registered LogListeners. debug, info and error pass the Android log
 * priorities 3, 4 and 6 to log, which turns the priority into a LogLevel and notifies every
 * listener only when that level appears in the levels array. One shared instance is created when
 * the class loads.
 */
package com.solrerio;

import com.solrerio.blesdk.log.debuglog.LogLevel;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;
import kotlin.jvm.internal.Intrinsics;

public final class LogDispatcher {
    public static final LogDispatcher instance;
    /** The log the SDK writes its own events to. */
    public static final BaseDeviceLogWriter sdkEventLogger = SdkEventLogger.INSTANCE;
    public static final BaseDeviceLogWriter logWriter = SdkEventLogger.INSTANCE;
    /**
     * Starts empty, so log reaches no listener until another array is assigned; with only the
     * error level enabled, for example, debug and info calls are dropped.
     */
    public static LogLevel[] levels = new LogLevel[0];
    /**
     * A copy-on-write set, so listeners added or removed during a dispatch don't disturb the loop
     * in progress, and adding one listener twice keeps a single entry.
     */
    public static final CopyOnWriteArraySet<LogListener> listeners = new CopyOnWriteArraySet<>();

    static {
        LogDispatcher logDispatcher = new LogDispatcher();
        instance = logDispatcher;
    }

    public final void debug(String tag, String logContent) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(logContent, "logContent");
        log(3, tag, logContent);
    }

    public final void error(String tag, String logContent) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(logContent, "logContent");
        log(6, tag, logContent);
    }

    public final void info(String tag, String logContent) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(logContent, "logContent");
        log(4, tag, logContent);
    }

    public final void log(int priority, String tag, String logContent) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(logContent, "logContent");
        // Taken once per message, so every listener gets the same timestamp for it.
        long currentTimeMillis = System.currentTimeMillis();
        LogLevel level = LogLevel.FACTORY.fromPriority(priority);
        if (level != null && java.util.Arrays.asList(levels).contains(level)) {
            Iterator it = listeners.iterator();
            while (it.hasNext()) {
                ((LogListener) it.next()).onLog(level, tag, logContent, currentTimeMillis);
            }
        }
    }
}
