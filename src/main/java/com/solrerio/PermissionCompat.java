package com.solrerio;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Permission checks, handed on to AndroidX's ContextCompat.
 */
public final class PermissionCompat {
    private PermissionCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
