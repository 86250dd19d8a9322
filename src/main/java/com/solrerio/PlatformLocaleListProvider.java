/*
 * Adapts a platform LocaleList to LocaleListProvider. Equality and hashing come from the wrapped
 * list, so two wrappers over equal lists match as map keys or set members.
 */
package com.solrerio;

import android.os.LocaleList;

import java.util.Locale;

/**
 * LocaleListProvider over the platform LocaleList (API 24+); everything is handed on to it.
 */
public final class PlatformLocaleListProvider implements LocaleListProvider {
    public final LocaleList localeList;

    public PlatformLocaleListProvider(LocaleList localeList) {
        this.localeList = localeList;
    }

    @Override
    public Locale get(int i) {
        return this.localeList.get(i);
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false without touching the list.
        return (obj instanceof PlatformLocaleListProvider) && this.localeList.equals(((PlatformLocaleListProvider) obj).localeList);
    }

    @Override
    public int hashCode() {
        return this.localeList.hashCode();
    }

    @Override
    public String toString() {
        return this.localeList.toString();
    }
}
