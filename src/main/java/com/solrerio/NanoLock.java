package com.solrerio;

/** The lock the nano messages take while they make their shared empty arrays. */
public final class NanoLock {
    public static final Object a = new Object();

    private NanoLock() {
    }
}
