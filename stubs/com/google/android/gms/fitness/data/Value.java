// Stands in for the fitness SDK's Value (play-services-fitness is not served by any registry): one
// field's value in a data point. a() sets a float, d() an int, e() an activity by name (or a
// string for a string field).
package com.google.android.gms.fitness.data;

import com.solrerio.DataPointCreatorHolder;

import java.util.HashMap;
import java.util.Map;

public final class Value {
    private static final Map<String, Integer> ACTIVITIES = new HashMap<>();

    static {
        ACTIVITIES.put("in_vehicle", 0);
        ACTIVITIES.put("biking", 1);
        ACTIVITIES.put("on_foot", 2);
        ACTIVITIES.put("still", 3);
        ACTIVITIES.put("unknown", 4);
        ACTIVITIES.put("tilting", 5);
        ACTIVITIES.put("walking", 7);
        ACTIVITIES.put("running", 8);
        ACTIVITIES.put("sleep", 72);
    }

    private final int format;
    private boolean set;
    private float floatValue;
    private int intValue;
    private String stringValue;

    Value(int format) {
        this.format = format;
    }

    public int getFormat() {
        return format;
    }

    public boolean isSet() {
        return set;
    }

    /** Sets a float value. */
    public void a(float value) {
        if (format != DataPointCreatorHolder.FORMAT_FLOAT) {
            throw new IllegalStateException("Not a float field");
        }
        floatValue = value;
        set = true;
    }

    /** Sets an int value. */
    public void d(int value) {
        if (format != DataPointCreatorHolder.FORMAT_INT32) {
            throw new IllegalStateException("Not an int field");
        }
        intValue = value;
        set = true;
    }

    /** Sets an activity by its name on an int field, or the text on a string field. */
    public void e(String value) {
        if (format == DataPointCreatorHolder.FORMAT_STRING) {
            stringValue = value;
            set = true;
            return;
        }
        Integer code = ACTIVITIES.get(value);
        d(code == null ? ACTIVITIES.get("unknown") : code);
    }

    public float asFloat() {
        return floatValue;
    }

    public int asInt() {
        return intValue;
    }

    public String asString() {
        return stringValue;
    }

    @Override
    public String toString() {
        if (!set) {
            return "unset";
        }
        return format == DataPointCreatorHolder.FORMAT_FLOAT ? Float.toString(floatValue)
                : format == DataPointCreatorHolder.FORMAT_STRING ? stringValue : Integer.toString(intValue);
    }
}
