/*
 * Serializes a preset's Background and its list of RingStyleItem to and from JSON with a new Gson
 * per call. TypeToken subclasses give Gson the full, generic type of each value. Empty input reads
 * back as null for a background and as an empty list for ring styles, and a null background or an
 * empty list writes as "".
 */
package com.solrerio;

import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;

import com.google.gson.Gson;
import com.portfolio.platform.data.model.diana.preset.Background;
import com.portfolio.platform.data.model.diana.preset.RingStyleItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class PresetConverter {
    public final Background toBackground(String str) {
        Intrinsics.checkParameterIsNotNull(str, "json");
        // The parameter is checked for null first, so only "" reaches this branch.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        Type type = new BackgroundFromJsonType().getType();
        return (Background) new Gson().fromJson(str, type);
    }

    public final String fromBackground(Background background) {
        if (background == null) {
            return "";
        }
        Type type = new BackgroundToJsonType().getType();
        String json = new Gson().toJson(background, type);
        Intrinsics.checkExpressionValueIsNotNull((Object) json, "Gson().toJson(background, type)");
        return json;
    }

    public final String fromRingStyleList(ArrayList<RingStyleItem> arrayList) {
        // A null or empty list both write as "", which toRingStyleList reads back as an empty
        // list, so the round trip keeps emptiness.
        if (CollectionUtils.isEmpty(arrayList)) {
            return "";
        }
        Type type = new RingStyleListToJsonType().getType();
        String json = new Gson().toJson(arrayList, type);
        Intrinsics.checkExpressionValueIsNotNull((Object) json, "Gson().toJson(ringStyles, type)");
        return json;
    }

    public final ArrayList<RingStyleItem> toRingStyleList(String str) {
        Intrinsics.checkParameterIsNotNull(str, "json");
        if (TextUtils.isEmpty(str)) {
            return new ArrayList<>();
        }
        // The generic token lets Gson build RingStyleItem elements instead of untyped maps.
        Type type = new RingStyleListFromJsonType().getType();
        Object obj = new Gson().fromJson(str, type);
        // Throws when Gson returns null, as it does for JSON such as the literal null.
        Intrinsics.checkExpressionValueIsNotNull(obj, "Gson().fromJson(json, type)");
        return (ArrayList) obj;
    }
}
