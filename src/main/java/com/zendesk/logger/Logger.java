package com.zendesk.logger;

import android.util.Log;

import java.util.Locale;

/**
 * The help desk client's log: writes to android.util.Log while logging is on. a() logs at debug
 * level, b() at error level and d() at warning level; a message with arguments is formatted first.
 */
public final class Logger {
    private static volatile boolean loggable = false;

    private Logger() {
    }

    public static boolean isLoggable() {
        return loggable;
    }

    /** Whether logging is on. */
    public static boolean b() {
        return loggable;
    }

    /** Turns logging on or off. */
    public static void a(boolean enabled) {
        loggable = enabled;
    }

    public static void a(String tag, String message, Object... args) {
        if (loggable) {
            Log.d(tag, format(message, args), throwable(args));
        }
    }

    public static void b(String tag, String message, Object... args) {
        if (loggable) {
            Log.e(tag, format(message, args), throwable(args));
        }
    }

    public static void d(String tag, String message, Object... args) {
        if (loggable) {
            Log.w(tag, format(message, args), throwable(args));
        }
    }

    private static Throwable throwable(Object[] args) {
        if (args != null && args.length > 0 && args[args.length - 1] instanceof Throwable) {
            return (Throwable) args[args.length - 1];
        }
        return null;
    }

    private static String format(String message, Object[] args) {
        if (message == null || args == null || args.length == 0 || !message.contains("%")) {
            return message;
        }
        try {
            return String.format(Locale.US, message, args);
        } catch (RuntimeException e) {
            return message;
        }
    }
}
