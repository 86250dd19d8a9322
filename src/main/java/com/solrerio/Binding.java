/*
 * Declares the logging calls of a named logger at the trace, debug, info, warn and error levels.
 * Each level has message-only and throwable forms, and info, warn and error also take argument
 * forms. A per-level check reports whether that level is enabled.
 */
package com.solrerio;

/** The logging calls a named logger takes, as slf4j's Logger names them. */
public interface Binding {
    void trace(String msg);

    void trace(String msg, Throwable t);

    void debug(String msg);

    void debug(String msg, Throwable t);

    void info(String msg);

    void info(String format, Object arg);

    void info(String msg, Throwable t);

    void warn(String msg);

    void warn(String format, Object arg1, Object arg2);

    void warn(String msg, Throwable t);

    void error(String msg);

    void error(String msg, Throwable t);

    void error(String format, Object... arguments);

    boolean isTraceEnabled();

    boolean isDebugEnabled();

    boolean isInfoEnabled();

    boolean isWarnEnabled();

    boolean isErrorEnabled();
}
