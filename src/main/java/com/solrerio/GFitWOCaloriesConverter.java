/*
 * Converts lists of GFitWOCalorie to and from JSON with one Gson instance and a list type token.
 * Each direction maps empty input to empty output. Any exception from Gson is caught, printed and
 * logged, and an empty result is returned instead.
 */
package com.solrerio;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import com.google.gson.Gson;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.data.model.thirdparty.googlefit.GFitWOCalorie;

import java.lang.reflect.Type;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class GFitWOCaloriesConverter {
    public final Gson mGson = new Gson();
    /**
     * The token gives Gson the element type, so reading yields GFitWOCalorie objects rather than
     * generic maps.
     */
    public final Type mType = new GFitWOCaloriesTypeToken().getType();

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }

    public final String toJson(List<GFitWOCalorie> calories) {
        Intrinsics.checkParameterIsNotNull(calories, "calories");
        // An empty list becomes the empty string rather than a JSON array; fromJson maps the empty
        // string back to an empty list.
        if (calories.isEmpty()) {
            return "";
        }
        try {
            String json = this.mGson.toJson(calories, this.mType);
            Intrinsics.checkExpressionValueIsNotNull(json, "mGson.toJson(calories, mType)");
            return json;
        } catch (Exception e) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            e.printStackTrace();
            // The log line holds a fixed text; the exception details only reach printStackTrace.
            local.e("GFitWOCaloriesConverter", "toString: " + Unit.INSTANCE);
            return "";
        }
    }

    public final List<GFitWOCalorie> fromJson(String data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        if (data.length() == 0) {
            return CollectionsKt.emptyList();
        }
        try {
            Object fromJson = this.mGson.fromJson(data, this.mType);
            Intrinsics.checkExpressionValueIsNotNull(fromJson, "mGson.fromJson(data, mType)");
            return (List) fromJson;
        } catch (Exception e) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            e.printStackTrace();
            local.e("GFitWOCaloriesConverter", "toListGFitWOCalorie: " + Unit.INSTANCE);
            return CollectionsKt.emptyList();
        }
    }
}
