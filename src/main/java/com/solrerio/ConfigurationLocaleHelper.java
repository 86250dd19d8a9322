/*
 * Reads the locales of a Configuration: the full list from getLocales on API 24 and later,
 * otherwise a one-entry list holding the single locale field.
 */
package com.solrerio;

import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

public final class ConfigurationLocaleHelper {
    public static LocaleListCompat getLocaleList(Configuration configuration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return LocaleListCompat.wrap(configuration.getLocales());
        }
        return LocaleListCompat.forLocales(new Locale[]{configuration.locale});
    }
}
