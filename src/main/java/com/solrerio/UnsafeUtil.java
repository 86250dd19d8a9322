/*
 * Gets the Unsafe instance once, when the class is initialized, by reflection on its static field
 * theUnsafe, and sends every read and write through it.
 */
package com.solrerio;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/** Reads and writes object fields by their offsets, through sun.misc.Unsafe. */
public final class UnsafeUtil {
    private static final Unsafe UNSAFE = getUnsafe();

    private UnsafeUtil() {
    }

    /**
     * A failed lookup becomes an IllegalStateException during static initialization, which the JVM
     * wraps in ExceptionInInitializerError.
     */
    private static Unsafe getUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object getObject(Object target, long offset) {
        return UNSAFE.getObject(target, offset);
    }

    public static void putObject(Object target, long offset, Object value) {
        UNSAFE.putObject(target, offset, value);
    }
}
