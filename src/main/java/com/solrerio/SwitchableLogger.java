package com.solrerio;

// Log output of the copies, by tag and message, that can be switched on and off.
public interface SwitchableLogger {
    void d(String tag, String message);

    void e(String tag, String message);

    void e(String tag, String message, Throwable throwable);

    void setLoggable(boolean loggable);

    void w(String tag, String message);
}
