/*
 * Extension helper that stores a value in a JSONObject under a field's log name and returns the
 * same object so calls can be chained.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.BleDataField;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonObjectExtKt {
    public static final JSONObject putLoggable(JSONObject jSONObject, BleDataField bleDataField, Object obj) {
        Intrinsics.checkParameterIsNotNull(jSONObject, "$this$put");
        Intrinsics.checkParameterIsNotNull(bleDataField, "key");
        JSONObject put;
        try {
            // org.json's put replaces any value already under that name, and a null value removes
            // the name instead.
            put = jSONObject.put(bleDataField.getLogName(), obj);
        } catch (JSONException e) {
            // Thrown for a number JSON cannot hold (NaN or infinite); passed on unchecked.
            throw new IllegalArgumentException(e);
        }
        Intrinsics.checkExpressionValueIsNotNull(put, "this.put(key.logName, value)");
        return put;
    }
}
