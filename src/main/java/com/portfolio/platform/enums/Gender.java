/*
 * Maps genders to one-letter codes that serve as both getValue and toString. A single static
 * companion instance parses codes back into constants and defaults to OTHER.
 */
package com.portfolio.platform.enums;

import android.text.TextUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public enum Gender {
    FEMALE("F"),
    MALE("M"),
    OTHER("O");
    
    public static final GenderCompanion Companion;
    public final String value;

    static {
        Companion = new GenderCompanion(null);
    }

    Gender(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * String concatenation and logging therefore show the code, such as "F", not the constant
     * name. name() and valueOf still use FEMALE, MALE and OTHER.
     */
    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Holds the parsing helper. Only one instance exists: the static block creates it with a null
     * marker, and the second constructor ignores that marker.
     */
    public static final class GenderCompanion {
        public GenderCompanion() {
        }

        public GenderCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Case-insensitive lookup by value; falls back to OTHER.
        public final Gender fromString(String str) {
            // Null or empty input returns OTHER before any scan. For example, "m" matches MALE,
            // while "X" runs the loop to its end and reaches the final OTHER.
            if (TextUtils.isEmpty(str)) {
                return Gender.OTHER;
            }
            Gender[] values = Gender.values();
            int length = values.length;
            int i = 0;
            while (i < length) {
                Gender gender = values[i];
                if (!StringsKt.equals(str, gender.getValue(), true)) {
                    i++;
                } else if (gender != null) {
                    return gender;
                } else {
                    return Gender.OTHER;
                }
            }
            return Gender.OTHER;
        }
    }
}
