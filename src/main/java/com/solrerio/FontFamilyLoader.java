package com.solrerio;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompat;

/** Typeface loading the typeface copies call under this name, handed on to androidx TypefaceCompat. */
public final class FontFamilyLoader {
    private FontFamilyLoader() {
    }

    public static Typeface createFromResourcesFontFile(Context context, Resources resources, int id, String path, int style) {
        return TypefaceCompat.createFromResourcesFontFile(context, resources, id, path, style);
    }
}
