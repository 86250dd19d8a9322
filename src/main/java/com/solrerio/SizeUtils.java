package com.solrerio;

/** Checks on bitmap sizes before a bitmap is created. */
public final class SizeUtils {
    private SizeUtils() {
    }

    /** A bitmap can't be created with a width or height below 1. */
    public static boolean isInvalidSize(int width, int height) {
        return width <= 0 || height <= 0;
    }
}
