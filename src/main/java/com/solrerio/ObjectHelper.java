/*
 * Static checks and comparisons. compare and compareLong return -1, 0 or 1, while checkPositive
 * and checkNotNull return their argument unchanged or throw.
 */
package com.solrerio;

public final class ObjectHelper {

    public static final class NoOpFunction implements Mapper<Object, Object> {
    }

    static {
        new NoOpFunction();
    }

    public static int compare(int i, int i2) {
        if (i < i2) {
            return -1;
        }
        return i > i2 ? 1 : 0;
    }

    /**
     * Zero fails too. For example, checkPositive(0, "count") throws with the message "count > 0
     * required but it was 0".
     */
    public static int checkPositive(int i, String str) {
        if (i > 0) {
            return i;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(" > 0 required but it was ");
        sb.append(i);
        throw new IllegalArgumentException(sb.toString());
    }

    public static int compareLong(long j, long j2) {
        // For example, compareLong(3, 7) gives -1. The ternary already yields -1, 0 or 1, so the
        // tests below pass that value through unchanged.
        int i = j < j2 ? -1 : j == j2 ? 0 : 1;
        if (i < 0) {
            return -1;
        }
        return i > 0 ? 1 : 0;
    }

    public static <T> T checkNotNull(T t, String str) {
        if (t != null) {
            return t;
        }
        throw new NullPointerException(str);
    }
}
