/*
 * Converts a list of complication settings to a JSON string and back with Gson, using type tokens
 * so the element type survives. An empty list and an empty string map to each other.
 */
package com.solrerio;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.portfolio.platform.data.model.diana.preset.DianaPresetComplicationSetting;

import java.lang.reflect.Type;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ComplicationSettingConverter {
    public final String toJson(ArrayList<DianaPresetComplicationSetting> arrayList) {
        Intrinsics.checkParameterIsNotNull(arrayList, "configurationList");
        if (arrayList.isEmpty()) {
            // An empty list gives "" rather than "[]", and fromJson2 turns "" back into an empty
            // list.
            return "";
        }
        Type type = new ComplicationListToJsonType().getType();
        Gson gson = new Gson();
        String json = gson.toJson(arrayList, type);
        return json;
    }

    public final ArrayList<DianaPresetComplicationSetting> fromJson2(String str) {
        Intrinsics.checkParameterIsNotNull(str, "data");
        if (TextUtils.isEmpty(str)) {
            return new ArrayList<>();
        }
        Type type = new ComplicationListFromJsonType().getType();
        // For the text null, Gson yields null, and the check that follows throws instead of
        // returning null.
        Object fromJson = new Gson().fromJson(str, type);
        Intrinsics.checkExpressionValueIsNotNull(fromJson, "Gson().fromJson(data, type)");
        return (ArrayList) fromJson;
    }
}
