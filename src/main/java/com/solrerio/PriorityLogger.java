package com.solrerio;

/**
 * Logger that writes by priority and tag (DefaultLogger writes through android.util.Log);
 * isLoggable(tag, level) tells whether that level is logged for the tag.
 */
public interface PriorityLogger {
    void log(int priority, String tag, String msg);

    void w(String tag, String msg, Throwable tr);

    void d(String tag, String msg, Throwable tr);

    void d(String tag, String msg);

    void e(String tag, String msg);

    void i(String tag, String msg);

    void v(String tag, String msg);

    void w(String tag, String msg);

    void log(int priority, String tag, String msg, boolean forceLog);

    void e(String tag, String msg, Throwable tr);

    boolean isLoggable(String tag, int level);
}
