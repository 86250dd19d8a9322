package com.solrerio;

import androidx.core.text.TextUtilsCompat;

import java.util.Locale;

// Layout direction of a locale, handed on to AndroidX TextUtilsCompat.
public final class TextDirectionUtils {
    private TextDirectionUtils() {
    }

    public static int getLayoutDirection(Locale locale) {
        return TextUtilsCompat.getLayoutDirectionFromLocale(locale);
    }
}
