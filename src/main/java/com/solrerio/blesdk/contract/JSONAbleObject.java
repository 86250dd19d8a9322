package com.solrerio.blesdk.contract;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JSONAbleObject implements Serializable {
    // Default-argument bridge: bit 0 of the mask selects the default indent of 2.
    public static String toJSONString$default(JSONAbleObject jSONAbleObject, int i, int i2, Object obj) {
        if (obj == null) {
            if ((i2 & 1) != 0) {
                i = 2;
            }
            return jSONAbleObject.toJSONString(i);
        }
        // A non-null trailing argument marks a super call, which this bridge cannot route.
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toJSONString");
    }

    /**
     * An indent of 0 gives compact single-line JSON; any other value is passed on as the indent
     * width.
     */
    public final String toJSONString(int i) {
        if (i == 0) {
            String jSONObject = toJSONObject().toString();
            Intrinsics.checkExpressionValueIsNotNull((Object) jSONObject, "toJSONObject().toString()");
            return jSONObject;
        }
        String jSONObject2;
        try {
            jSONObject2 = toJSONObject().toString(i);
        } catch (JSONException e) {
            // Thrown for a number JSON cannot hold (NaN or infinite); passed on unchecked.
            throw new IllegalStateException(e);
        }
        Intrinsics.checkExpressionValueIsNotNull((Object) jSONObject2, "toJSONObject().toString(indentSpace)");
        return jSONObject2;
    }

    /** The JSON indented by 2 spaces, as the logs print it. */
    public final String toJSONString() {
        return toJSONString(2);
    }

    public abstract JSONObject toJSONObject();

    /**
     * Always compact JSON, with no indentation.
     */
    @Override
    public String toString() {
        return toJSONString(0);
    }
}
