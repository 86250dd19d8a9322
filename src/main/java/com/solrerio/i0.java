package com.solrerio;

/** AppCompat styles under a short name, handed on to androidx.appcompat.R.style. */
public final class i0 {
    public static final int Animation_AppCompat_Tooltip = androidx.appcompat.R.style.Animation_AppCompat_Tooltip;

    private i0() {
    }
}
