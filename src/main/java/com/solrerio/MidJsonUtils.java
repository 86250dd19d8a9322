package com.solrerio;

import org.json.JSONException;
import org.json.JSONObject;

/** String checks and puts for the id records written as JSON. */
public final class MidJsonUtils {
    private MidJsonUtils() {
    }

    public static boolean isNotEmpty(String str) {
        return str != null && str.trim().length() != 0;
    }

    /** Puts the value only when it is not empty, so an unset field stays absent. */
    public static void putString(JSONObject json, String key, String value) throws JSONException {
        if (isNotEmpty(value)) {
            json.put(key, value);
        }
    }
}
