/*
 * Converts preset Data and MetaData to and from JSON with Gson, using TypeToken subclasses to
 * supply the generic types. Each call builds a fresh Gson instance, so the converter holds no
 * state between calls.
 */
package com.solrerio;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.portfolio.platform.data.model.diana.preset.Data;
import com.portfolio.platform.data.model.diana.preset.MetaData;
import kotlin.jvm.internal.Intrinsics;

public final class PresetGsonConverter {
    public final Data dataFromJson(String str) {
        Intrinsics.checkParameterIsNotNull(str, "json");
        // A blank string yields null before Gson is touched. A null argument has already failed
        // the check above with an exception.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        Object a = new Gson().fromJson(str, new DataTokenForParse().getType());
        return (Data) a;
    }

    public final String dataToJson(Data data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        String a = new Gson().toJson(data, new DataTokenForJson().getType());
        // The Gson output is asserted non-null, so callers get either a String or an exception.
        Intrinsics.checkExpressionValueIsNotNull((Object) a, "Gson().toJson(data, type)");
        return a;
    }

    public final MetaData metaDataFromJson(String str) {
        Intrinsics.checkParameterIsNotNull(str, "json");
        // Same blank-string rule as dataFromJson: an empty input returns null without parsing.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        Object a = new Gson().fromJson(str, new MetaDataTokenForParse().getType());
        return (MetaData) a;
    }

    public final String metaDataToJson(MetaData metaData) {
        Intrinsics.checkParameterIsNotNull(metaData, "metaData");
        String a = new Gson().toJson(metaData, new MetaDataTokenForJson().getType());
        Intrinsics.checkExpressionValueIsNotNull((Object) a, "Gson().toJson(metaData, type)");
        return a;
    }
}
