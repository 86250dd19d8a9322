package com.solrerio;

import androidx.core.util.Preconditions;

/** Short name the copies call for a null check, handed on to androidx Preconditions. */
public final class w8 {
    private w8() {
    }

    public static <T> T a(T t) {
        return Preconditions.checkNotNull(t);
    }
}
