package com.solrerio;

/**
 * WorkManager's logger as the copies call it (tag / createTag, get / getInstance, log), handed on to androidx.work.Logger.
 */
public final class WorkLogger {
    public static final WorkLogger INSTANCE = new WorkLogger();

    public static String tag(String name) {
        return androidx.work.Logger.tagWithPrefix(name);
    }

    public static String createTag(String name) {
        return androidx.work.Logger.tagWithPrefix(name);
    }

    public static WorkLogger get() {
        return INSTANCE;
    }

    public static WorkLogger getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String message, Throwable... throwables) {
        androidx.work.Logger.get().debug(tag, message, throwables);
    }

    public void debug(String tag, String message, Throwable... throwables) {
        androidx.work.Logger.get().debug(tag, message, throwables);
    }

    public void error(String tag, String message, Throwable... throwables) {
        androidx.work.Logger.get().error(tag, message, throwables);
    }
}
