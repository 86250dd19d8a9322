/*
 * Converts a list of Style objects to and from a JSON string with Gson. A TypeToken subclass
 * supplies Gson with the full generic list type. Neither direction throws on a conversion failure:
 * each logs the error and returns an empty result.
 */
package com.solrerio;

import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.data.model.Style;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class StyleConverter {
    /**
     * A list that CollectionUtils.isEmpty accepts becomes "" rather than "[]". A Gson failure is
     * logged and also gives "", so callers cannot tell the two cases apart.
     */
    public final String toJson3(ArrayList<Style> arrayList) {
        if (CollectionUtils.isEmpty(arrayList)) {
            return "";
        }
        Type type = new StyleListTypeToken().getType();
        try {
            String json = new Gson().toJson(arrayList, type);
            return json;
        } catch (Exception e) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            local.d("ThemeConverter", "error when convert fromStyleToJson ex=" + e);
            return "";
        }
    }

    /**
     * Empty or null input and any parse failure both give a new empty list, so callers can iterate
     * the result without a null check. The cast to ArrayList is unchecked, and the token fixes the
     * element type as Style.
     */
    public final ArrayList<Style> fromJson3(String str) {
        if (TextUtils.isEmpty(str)) {
            return new ArrayList<>();
        }
        Type type = new StyleListJsonToken().getType();
        try {
            Object result = new Gson().fromJson(str, type);
            return (ArrayList) result;
        } catch (Exception e) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            local.d("ThemeConverter", "error when convert fromJsonToStyle ex=" + e);
            return new ArrayList<>();
        }
    }
}
