package com.solrerio;

/** Null checks of the protocol buffer runtime: a null value throws a NullPointerException naming it. */
public final class ProtoChecks {

    private ProtoChecks() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T checkNotNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }
}
