/*
 * Maps movement kinds to lowercase text codes and parses such text back without regard to case,
 * using WALKING as the default.
 */
package com.portfolio.platform.enums;

import android.text.TextUtils;

public enum FitnessMovementType {
    WALKING("walking"),
    RUNNING("running"),
    BIKING("biking");

    public final String value;

    private FitnessMovementType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Null or empty input returns WALKING before the scan. For example, "Running" matches RUNNING,
     * and "swim" falls through to WALKING.
     */
    public static FitnessMovementType fromString(String value) {
        if (TextUtils.isEmpty(value)) {
            return WALKING;
        }
        for (FitnessMovementType item : values()) {
            if (value.equalsIgnoreCase(item.getValue())) {
                return item;
            }
        }
        return WALKING;
    }
}
