package com.solrerio;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Short name of ContextCompat: a(context, id) is getColor, c(context, id) is getDrawable. */
public final class v6 {

    private v6() {
    }

    public static int a(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static Drawable c(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return c(context, id);
    }
}
