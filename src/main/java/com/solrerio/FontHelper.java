package com.solrerio;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads the font resources that the chart views name in their attributes.
 */
public final class FontHelper {
    private FontHelper() {
    }

    /**
     * The typeface of a font resource, or null when no resource id is given (0 or -1).
     */
    public static Typeface getFont(Context context, int fontResId) {
        if (fontResId == 0 || fontResId == -1) {
            return null;
        }
        return ResourcesCompat.getFont(context, fontResId);
    }
}
