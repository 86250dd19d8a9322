/*
 * Each check returns whether the input must be dropped or has been altered, and sends the problem
 * through logOrThrow, so one flag decides between throwing and logging under the Answers tag.
 */
package com.solrerio;

import android.util.Log;

import java.util.Locale;
import java.util.Map;

/**
 * Checks event attributes: no null keys or values, strings cut to maxStringLength, and at most
 * maxAttributes per event. A bad input throws when failFast is set and is logged otherwise.
 */
public class AttributeValidator {
    public final int maxAttributes;
    public final int maxStringLength;
    /**
     * Not final, so the throw-or-log mode can be switched after construction.
     */
    public boolean failFast;

    public AttributeValidator(int maxAttributes, int maxStringLength, boolean failFast) {
        this.maxAttributes = maxAttributes;
        this.maxStringLength = maxStringLength;
        this.failFast = failFast;
    }

    public String normalize(String value) {
        if (value.length() <= this.maxStringLength) {
            return value;
        }
        logOrThrow(new IllegalArgumentException(String.format(Locale.US, "String is too long, truncating to %d characters", Integer.valueOf(this.maxStringLength))));
        // Example: with maxStringLength 100, a 150-character string is reported and its first 100
        // characters returned; with failFast set the throw comes first, so nothing is returned.
        return value.substring(0, this.maxStringLength);
    }

    public boolean isNull(Object object, String paramName) {
        if (object != null) {
            return false;
        }
        logOrThrow(new NullPointerException(paramName + " must not be null"));
        return true;
    }

    public boolean isFullMap(Map<String, Object> attributes, String key) {
        // Example with maxAttributes 2: a map of two entries still accepts an update to one of its
        // keys but rejects a third key.
        if (attributes.size() < this.maxAttributes || attributes.containsKey(key)) {
            return false;
        }
        logOrThrow(new IllegalArgumentException(String.format(Locale.US, "Limit of %d attributes reached, skipping attribute", Integer.valueOf(this.maxAttributes))));
        return true;
    }

    public void logOrThrow(RuntimeException exception) {
        if (this.failFast) {
            // Rethrown unchanged, so callers of put see the NullPointerException or
            // IllegalArgumentException itself.
            throw exception;
        }
        Log.e("Answers", "Invalid user input detected", exception);
    }
}
