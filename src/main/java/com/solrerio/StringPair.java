/*
 * Immutable holder of a key string and a value string, both stored unchanged.
 */
package com.solrerio;

public class StringPair {
    public final String key;
    public final String value;

    public StringPair(String str, String str2) {
        this.key = str;
        this.value = str2;
    }
}
