/*
 * Answers locale lookups by index from its own copy of an array; equality, hashing and text form
 * all follow that array's contents.
 */
package com.solrerio;

import java.util.Arrays;
import java.util.Locale;

/**
 * LocaleListProvider over a plain array of locales, for platforms without LocaleList.
 */
public final class ArrayLocaleListProvider implements LocaleListProvider {
    public final Locale[] locales;

    public ArrayLocaleListProvider(Locale[] locales) {
        // The clone keeps later changes to the caller's array out of this list; a null array
        // throws here.
        this.locales = locales.clone();
    }

    @Override
    public Locale get(int i) {
        // An out-of-range index such as -1 or locales.length returns null instead of throwing.
        return (i < 0 || i >= this.locales.length) ? null : this.locales[i];
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof ArrayLocaleListProvider) && Arrays.equals(this.locales, ((ArrayLocaleListProvider) obj).locales);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.locales);
    }

    @Override
    public String toString() {
        return Arrays.toString(this.locales);
    }
}
