/*
 * Builds a JSON array holding each transfer state's JSON value in array order; a null array fails
 * the Kotlin non-null check, which reports the receiver name.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.BleChannel;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONArray;

public final class JsonExtensionsKt {
    public static final JSONArray toJSONArray(BleChannel.TransferState[] states) {
        Intrinsics.checkParameterIsNotNull(states, "$this$toJSONArray");
        JSONArray array = new JSONArray();
        for (BleChannel.TransferState transferState : states) {
            array.put(transferState.getJsonValue());
        }
        return array;
    }
}
