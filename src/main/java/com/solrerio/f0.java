package com.solrerio;

/** AppCompat view ids under a short name, handed on to androidx.appcompat.R.id. */
public final class f0 {
    public static final int message = androidx.appcompat.R.id.message;

    private f0() {
    }
}
