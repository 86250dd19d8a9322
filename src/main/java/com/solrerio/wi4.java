package com.solrerio;

/**
 * Logger that writes by priority and tag (DefaultLogger writes through android.util.Log);
 * a(tag, level) tells whether that level is logged for the tag.
 */
public interface wi4 {
    void a(int priority, String tag, String msg);

    void a(String tag, String msg, Throwable tr);

    void b(String tag, String msg, Throwable tr);

    void d(String tag, String msg);

    void e(String tag, String msg);

    void i(String tag, String msg);

    void v(String tag, String msg);

    void w(String tag, String msg);

    void a(int priority, String tag, String msg, boolean forceLog);

    void e(String tag, String msg, Throwable tr);

    boolean a(String tag, int level);
}
