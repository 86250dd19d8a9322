/*
 * Converts lists of GFitWOHeartRate to and from JSON, using one Gson instance and the list type
 * from HeartRateListTypeToken. In both directions an empty input gives an empty output without
 * calling Gson. Any conversion exception is caught, logged, and turned into that same empty value,
 * so callers never receive a parse failure.
 */
package com.solrerio;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import com.google.gson.Gson;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.data.model.thirdparty.googlefit.GFitWOHeartRate;

import java.lang.reflect.Type;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class GFitWOHeartRateConverter {
    public final Gson gson = new Gson();
    /**
     * Built once so that writing and reading share the same generic List type; without it Gson
     * could not know the element class when parsing.
     */
    public final Type type = new HeartRateListTypeToken().getType();

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker constructorMarker) {
            this();
        }
    }

    public final String toJson(List<GFitWOHeartRate> list) {
        Intrinsics.checkParameterIsNotNull(list, "heartRates");
        // An empty list maps to the empty string, which fromJson maps back to an empty list, so
        // the round trip holds.
        if (list.isEmpty()) {
            return "";
        }
        try {
            String json = this.gson.toJson(list, this.type);
            Intrinsics.checkExpressionValueIsNotNull(json, "mGson.toJson(heartRates, mType)");
            return json;
        } catch (Exception e) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            e.printStackTrace();
            local.e("GFitWOHeartRatesConverter", "toString: " + Unit.INSTANCE);
            return "";
        }
    }

    public final List<GFitWOHeartRate> fromJson(String str) {
        Intrinsics.checkParameterIsNotNull(str, "data");
        if (str.length() == 0) {
            return CollectionsKt.emptyList();
        }
        try {
            Object fromJson = this.gson.fromJson(str, this.type);
            Intrinsics.checkExpressionValueIsNotNull(fromJson, "mGson.fromJson(data, mType)");
            // The result of a successful parse is returned as the list Gson built, with no element
            // copy.
            return (List) fromJson;
        } catch (Exception e) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            e.printStackTrace();
            local.e("GFitWOHeartRatesConverter", "toListGFitWOHeartRate: " + Unit.INSTANCE);
            return CollectionsKt.emptyList();
        }
    }
}
