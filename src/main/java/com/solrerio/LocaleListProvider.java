package com.solrerio;

import java.util.Locale;

/**
 * What LocaleListCompat keeps its locales in: the platform LocaleList or an array.
 */
public interface LocaleListProvider {
    Locale get(int i);
}
