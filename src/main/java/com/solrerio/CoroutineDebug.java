/*
 * Reads the coroutine debug settings once, when the class loads, and exposes them through static
 * getters. Debug mode comes from the kotlinx.coroutines.debug property and falls back to the
 * assertion status. Stack trace recovery also requires debug mode. A shared atomic counter
 * starting at zero is exposed as well.
 */
package com.solrerio;

import java.util.concurrent.atomic.AtomicLong;

public final class CoroutineDebug {
    public static final boolean ASSERTIONS_ENABLED;
    public static final AtomicLong COROUTINE_ID;
    public static final boolean DEBUG_ENABLED;
    public static final boolean STACKTRACE_RECOVERY;

    static {
        boolean debugEnabled;
        ASSERTIONS_ENABLED = AssertionsHolder.class.desiredAssertionStatus();
        String value = SystemProps.getProperty("kotlinx.coroutines.debug");
        // An unset property or "auto" follows the assertion status.
        if (value == null || value.equals("auto")) {
            debugEnabled = ASSERTIONS_ENABLED;
        } else if (value.equals("on") || value.equals("")) {
            debugEnabled = true;
        } else if (value.equals("off")) {
            debugEnabled = false;
        } else {
            // Any other value throws during static initialization, so class loading fails and
            // every later use of this class fails too.
            StringBuilder sb = new StringBuilder();
            sb.append("System property 'kotlinx.coroutines.debug' has unrecognized value '");
            sb.append(value);
            sb.append('\'');
            throw new IllegalStateException(sb.toString());
        }
        DEBUG_ENABLED = debugEnabled;
        // The recovery property defaults to true, but it has no effect when debug mode is off:
        // with debug set to "off", recovery is false whatever that property says.
        STACKTRACE_RECOVERY = DEBUG_ENABLED && SystemProps.getBooleanProperty("kotlinx.coroutines.stacktrace.recovery", true);
        COROUTINE_ID = new AtomicLong(0L);
    }

    public static final boolean isAssertionsEnabled() {
        return ASSERTIONS_ENABLED;
    }

    public static final AtomicLong getCoroutineId() {
        return COROUTINE_ID;
    }

    public static final boolean isDebugEnabled() {
        return DEBUG_ENABLED;
    }

    public static final boolean isStacktraceRecovery() {
        return STACKTRACE_RECOVERY;
    }
}
