package com.solrerio;

import com.solrerio.blesdk.obfuscated.BleDataField;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonObjectExtKt {
    /**
     * Stores obj under the field's log name and returns the same JSONObject, so puts can chain.
     */
    public static final JSONObject putLoggable(JSONObject jSONObject, BleDataField bleDataField, Object obj) {
        Intrinsics.b(jSONObject, "$this$put");
        Intrinsics.b(bleDataField, "key");
        JSONObject put;
        try {
            put = jSONObject.put(bleDataField.getLogName(), obj);
        } catch (JSONException e) {
            // Thrown for a number JSON cannot hold (NaN or infinite); passed on unchecked.
            throw new IllegalArgumentException(e);
        }
        Intrinsics.a(put, "this.put(key.logName, value)");
        return put;
    }
}
