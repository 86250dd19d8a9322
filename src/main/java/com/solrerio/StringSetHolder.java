package com.solrerio;

import java.util.Set;

/**
 * Holds a set of strings (such as a bundle's keys) that StringSetIterator walks.
 */
public final class StringSetHolder {
    public final Set<String> strings;

    public StringSetHolder(Set<String> strings) {
        this.strings = strings;
    }

    public static Set<String> getStrings(StringSetHolder stringSetHolder) {
        return stringSetHolder.strings;
    }
}
