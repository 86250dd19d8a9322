/*
 * Converts a UUID array into a JSONArray of their string forms, in array order; an empty array
 * gives an empty JSONArray, and a null array is rejected.
 */
package com.solrerio;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONArray;

public final class UuidExtensionsKt {
    public static final JSONArray toJSONArray(UUID[] uuids) {
        Intrinsics.checkParameterIsNotNull(uuids, "$this$toJSONArray");
        JSONArray jsonArray = new JSONArray();
        for (UUID uuid : uuids) {
            jsonArray.put(uuid.toString());
        }
        return jsonArray;
    }
}
