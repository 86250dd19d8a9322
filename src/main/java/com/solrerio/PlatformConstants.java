/*
 * Holds the JVM's line.separator property, which is read once when the class loads; if the
 * property is absent, class initialization fails with a NullPointerException.
 */
package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

public final class PlatformConstants {
    public static final String LINE_SEPARATOR;

    static {
        new PlatformConstants();
        String property = System.getProperty("line.separator");
        if (property != null) {
            LINE_SEPARATOR = property;
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
