/*
 * Each message passes the enabled switch (public methods only) and then a per-level threshold. The
 * text is built once, so Log and any remote sink get the same string. Caller information comes
 * from walking the current thread's stack for every message that passes both checks.
 */
package com.solrerio;

import android.util.Log;

/**
 * Writes to android.util.Log and, when RemoteLogSinkHolder returns a sink, sends the same text there too.
 * The public methods check enabled, while the log* methods check only level.
 */
public final class Logger {
    /**
     * Android log tag used for every Log call; the constructor replaces the default.
     */
    public String tag = "default";
    public boolean enabled = true;
    /**
     * Compared against a fixed value from 3 to 6 in each log method: a message is written only
     * when level is at most that value. With the default 2 everything passes; with 5 only
     * warnings, errors and exceptions pass; above 6 nothing does.
     */
    public int level = 2;

    public Logger(String tag2) {
        this.tag = tag2;
    }

    /**
     * Returns text such as "[main(1): Foo.java:42]" from the first stack frame that is not native,
     * not in Thread and not in Logger, which is the code that called this logger. Frames of other
     * wrapper classes are not skipped. Returns null when no frame qualifies.
     */
    public final String getCallerInfo() {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        if (stackTrace == null) {
            return null;
        }
        for (StackTraceElement stackTraceElement : stackTrace) {
            if (!stackTraceElement.isNativeMethod() && !stackTraceElement.getClassName().equals(Thread.class.getName()) && !stackTraceElement.getClassName().equals(Logger.class.getName())) {
                StringBuilder sb = new StringBuilder();
                sb.append('[');
                sb.append(Thread.currentThread().getName());
                sb.append('(');
                sb.append(Thread.currentThread().getId());
                sb.append("): ");
                sb.append(stackTraceElement.getFileName());
                sb.append(":");
                sb.append(stackTraceElement.getLineNumber());
                sb.append("]");
                return sb.toString();
            }
        }
        return null;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean z) {
        this.enabled = z;
    }

    /**
     * The public methods only gate on enabled; calling a log* method directly skips that switch
     * but still honours level.
     */
    public final void info(Object obj) {
        if (isEnabled()) {
            logInfo(obj);
        }
    }

    public final void debug(Object obj) {
        if (isEnabled()) {
            logDebug(obj);
        }
    }

    public final void warning(Object obj) {
        if (isEnabled()) {
            logWarning(obj);
        }
    }

    public final void error(Object obj) {
        if (isEnabled()) {
            logError(obj);
        }
    }

    public final void logInfo(Object obj) {
        String str;
        if (this.level <= 4) {
            String callerInfo = getCallerInfo();
            // With no caller frame the message is used bare, so a null obj throws
            // NullPointerException here, while with a prefix it prints as "null".
            if (callerInfo == null) {
                str = obj.toString();
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(callerInfo);
                sb.append(" - ");
                sb.append(obj);
                str = sb.toString();
            }
            Log.i(this.tag, str);
            // The sink is looked up for each message, so a sink set or cleared later takes effect
            // on the next call.
            RemoteLogSink d = RemoteLogSinkHolder.getLogSink();
            if (d != null) {
                d.info(str);
            }
        }
    }

    public final void logDebug(Object obj) {
        String str;
        if (this.level <= 3) {
            String callerInfo = getCallerInfo();
            if (callerInfo == null) {
                str = obj.toString();
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(callerInfo);
                sb.append(" - ");
                sb.append(obj);
                str = sb.toString();
            }
            Log.d(this.tag, str);
            RemoteLogSink d = RemoteLogSinkHolder.getLogSink();
            if (d != null) {
                d.debug(str);
            }
        }
    }

    public final void logWarning(Object obj) {
        String str;
        if (this.level <= 5) {
            String callerInfo = getCallerInfo();
            if (callerInfo == null) {
                str = obj.toString();
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(callerInfo);
                sb.append(" - ");
                sb.append(obj);
                str = sb.toString();
            }
            Log.w(this.tag, str);
            RemoteLogSink d = RemoteLogSinkHolder.getLogSink();
            if (d != null) {
                d.warn(str);
            }
        }
    }

    public final void logError(Object obj) {
        String str;
        if (this.level <= 6) {
            String callerInfo = getCallerInfo();
            if (callerInfo == null) {
                str = obj.toString();
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(callerInfo);
                sb.append(" - ");
                sb.append(obj);
                str = sb.toString();
            }
            Log.e(this.tag, str);
            RemoteLogSink d = RemoteLogSinkHolder.getLogSink();
            if (d != null) {
                d.error(str);
            }
        }
    }

    public final void exception(Throwable th) {
        if (isEnabled()) {
            logException(th);
        }
    }

    /**
     * Uses the error threshold and an empty message, so the throwable's own text and stack trace
     * are the whole content; no caller prefix is added.
     */
    public final void logException(Throwable th) {
        if (this.level <= 6) {
            Log.e(this.tag, "", th);
            RemoteLogSink d = RemoteLogSinkHolder.getLogSink();
            if (d != null) {
                d.exception(th);
            }
        }
    }
}
