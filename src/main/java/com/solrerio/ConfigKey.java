/*
 * Key type built from a string and two ints; it keeps no fields.
 */
package com.solrerio;

public class ConfigKey {
    public ConfigKey(String str, int i, int i2) {
    }
}
