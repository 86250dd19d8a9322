/*
 * Holds a list of locales behind a LocaleListProvider: on API 24 and later a platform LocaleList,
 * otherwise an array-backed provider. Index access, equality, hash and text all delegate to the
 * provider, so two instances are equal only when their providers are. forLanguageTag is a separate
 * static parser that turns a hyphen- or underscore-separated tag into a Locale.
 */
package com.solrerio;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {

    public LocaleListProvider provider;

    static {
        // Builds an empty list when the class loads; the result is not kept.
        forLocales();
    }

    public LocaleListCompat(LocaleListProvider provider) {
        this.provider = provider;
    }

    /**
     * Wraps a platform LocaleList, which exists only on API 24 and later.
     */
    public static LocaleListCompat wrap(LocaleList localeList) {
        return new LocaleListCompat(new PlatformLocaleListProvider(localeList));
    }

    /**
     * With no arguments this gives an empty list; the API level picks the provider type.
     */
    public static LocaleListCompat forLocales(Locale... locales) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return wrap(new LocaleList(locales));
        }
        return new LocaleListCompat(new ArrayLocaleListProvider(locales));
    }

    /**
     * The hyphen is checked first, so a tag with both separators, such as "en-US_x", splits only
     * on hyphens. For example, "en-US" becomes Locale("en","US"), "en_US_POSIX" becomes language,
     * country and variant, and "a-b-c-d" keeps only the first three parts. Limit -1 keeps empty
     * trailing parts, so "en-" becomes Locale("en",""). A null tag throws at contains.
     */
    public static Locale forLanguageTag(String tag) {
        if (tag.contains("-")) {
            String[] parts = tag.split("-", -1);
            if (parts.length > 2) {
                return new Locale(parts[0], parts[1], parts[2]);
            }
            if (parts.length > 1) {
                return new Locale(parts[0], parts[1]);
            }
            if (parts.length == 1) {
                return new Locale(parts[0]);
            }
        } else if (!tag.contains("_")) {
            return new Locale(tag);
        } else {
            String[] underscoreParts = tag.split("_", -1);
            if (underscoreParts.length > 2) {
                return new Locale(underscoreParts[0], underscoreParts[1], underscoreParts[2]);
            }
            if (underscoreParts.length > 1) {
                return new Locale(underscoreParts[0], underscoreParts[1]);
            }
            if (underscoreParts.length == 1) {
                return new Locale(underscoreParts[0]);
            }
        }
        throw new IllegalArgumentException("Can not parse language tag: [" + tag + "]");
    }

    /**
     * The valid index range is whatever the provider accepts.
     */
    public Locale getLocale(int i) {
        return this.provider.get(i);
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof LocaleListCompat) && this.provider.equals(((LocaleListCompat) obj).provider);
    }

    @Override
    public int hashCode() {
        return this.provider.hashCode();
    }

    @Override
    public String toString() {
        return this.provider.toString();
    }
}
