/*
 * Converts a list of Long active-time values to a JSON string and back with one shared Gson
 * instance. Both directions use mType, so Gson keeps the element type of the list. Empty input
 * skips Gson in both directions, and any Gson failure is logged and turned into the same empty
 * result. An empty list therefore becomes "" and "" becomes an empty list again.
 */
package com.solrerio;

import com.google.gson.Gson;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;

import java.lang.reflect.Type;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ActiveTimeConverter {
    public final Gson mGson = new Gson();
    /**
     * A TypeToken subclass holds the List of Long element type, which a plain List.class would
     * lose.
     */
    public final Type mType = new ActiveTimeTypeToken().getType();

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final String toJson(List<Long> list) {
        Intrinsics.checkParameterIsNotNull(list, "activeTimes");
        String str = "";
        // An empty list gives "" and never reaches Gson.
        if (list.isEmpty()) {
            return str;
        }
        try {
            String json = this.mGson.toJson(list, this.mType);
            Intrinsics.checkExpressionValueIsNotNull((Object) json, "mGson.toJson(activeTimes, mType)");
            return json;
        } catch (Exception e) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String str2 = "GFitActiveTimeConverter";
            StringBuilder sb = new StringBuilder();
            sb.append("toString: ");
            e.printStackTrace();
            sb.append(kotlin.Unit.INSTANCE);
            local.e(str2, sb.toString());
            return str;
        }
    }

    public final List<Long> fromJson(String str) {
        Intrinsics.checkParameterIsNotNull(str, "data");
        // "" gives an immutable empty list and never reaches Gson.
        if (str.length() == 0) {
            return CollectionsKt.emptyList();
        }
        try {
            Object fromJson = this.mGson.fromJson(str, this.mType);
            Intrinsics.checkExpressionValueIsNotNull(fromJson, "mGson.fromJson(data, mType)");
            return (List) fromJson;
        } catch (Exception e) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String str2 = "GFitActiveTimeConverter";
            StringBuilder sb = new StringBuilder();
            sb.append("toListLong: ");
            e.printStackTrace();
            sb.append(kotlin.Unit.INSTANCE);
            local.e(str2, sb.toString());
            return CollectionsKt.emptyList();
        }
    }
}
