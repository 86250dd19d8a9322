/*
 * Enumerates log levels, each pairing a numeric priority with a one-letter symbol. The priorities
 * 2 to 7 use the same values as android.util.Log. The FACTORY companion maps a priority number
 * back to its level.
 */
package com.solrerio.blesdk.log.debuglog;

import kotlin.jvm.internal.DefaultConstructorMarker;
public enum LogLevel {
    VERBOSE(2, 'V'),
    DEBUG(3, 'D'),
    INFO(4, 'I'),
    WARN(5, 'W'),
    ERROR(6, 'E'),
    ASSERT(7, 'A');
    
    public static final Companion FACTORY;
    public final char symbol;
    public final int priority;

    static {
        FACTORY = new Companion(null);
    }

    private LogLevel(int i, char c) {
        this.priority = i;
        this.symbol = c;
    }

    public final int getPriority() {
        return this.priority;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * This is a linear scan over values() that returns the level whose priority equals i. For
         * example, 5 gives WARN, and any number outside 2 to 7, such as 0 or 8, gives null.
         */
        public final com.solrerio.blesdk.log.debuglog.LogLevel fromPriority(int i) {
            for (com.solrerio.blesdk.log.debuglog.LogLevel next : com.solrerio.blesdk.log.debuglog.LogLevel.values()) {
                // The char conditional is just a boolean test, where a nonzero value means the
                // priorities match.
                if ((next.getPriority() == i ? (char) 1 : 0) != 0) {
                    return next;
                }
            }
            return null;
        }
    }
}
