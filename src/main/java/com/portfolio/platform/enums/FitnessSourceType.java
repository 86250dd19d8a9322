/*
 * Names where fitness data came from, using a text code that equals the constant name. getValue
 * and getName return the same string, and fromString parses that string back.
 */
package com.portfolio.platform.enums;

import android.text.TextUtils;

public enum FitnessSourceType {
    Device("Device"),
    User("User"),
    Mock("Mock");
    
    public final String value;

    private FitnessSourceType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    public String getName() {
        return this.value;
    }

    /**
     * Null, empty or unmatched text returns Device. Matching ignores case, so "mock" gives Mock
     * and "sensor" gives Device.
     */
    public static FitnessSourceType fromString(String value) {
        if (TextUtils.isEmpty(value)) {
            return Device;
        }
        for (FitnessSourceType item : values()) {
            if (value.equalsIgnoreCase(item.getValue())) {
                return item;
            }
        }
        return Device;
    }
}
