package com.solrerio;

/** AppCompat layouts under a short name, handed on to androidx.appcompat.R.layout. */
public final class g0 {
    public static final int abc_tooltip = androidx.appcompat.R.layout.abc_tooltip;

    private g0() {
    }
}
