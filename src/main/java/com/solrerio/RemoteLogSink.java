package com.solrerio;

/**
 * Second destination for Logger's lines besides android.util.Log. Receives the text with the
 * caller prefix already added.
 */
public interface RemoteLogSink {
    void info(String message);

    void debug(String message);

    void warn(String message);

    void error(String message);

    void exception(Throwable throwable);
}
