package com.solrerio;

import java.util.concurrent.ThreadFactory;

import okhttp3.ResponseBody;
import okhttp3.internal.Util;

/** Short names the copies call on OkHttp's internal Util, handed on to it. */
public final class OkHttpUtil {
    public static final ResponseBody EMPTY_RESPONSE = Util.EMPTY_RESPONSE;

    private OkHttpUtil() {
    }

    /** Formats with Locale.US, as Util.format does. */
    public static String a(String format, Object... args) {
        return Util.format(format, args);
    }

    public static ThreadFactory threadFactory(String name, boolean daemon) {
        return Util.threadFactory(name, daemon);
    }
}
