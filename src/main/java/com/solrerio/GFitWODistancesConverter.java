/*
 * Converts lists of workout distances to and from JSON with Gson, using a Type token so the list's
 * element type is kept despite erasure.
 */
package com.solrerio;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.data.model.thirdparty.googlefit.GFitWODistance;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

/**
 * Room converter of the workout distances lists, stored as JSON. As for the calories, an empty list is
 * stored as "" and failures are logged and give the empty form.
 */
public final class GFitWODistancesConverter {
    public final Gson mGson = new Gson();
    /**
     * The anonymous TypeToken subclass captures List<GFitWODistance>, so Gson builds
     * GFitWODistance elements rather than generic maps.
     */
    public final Type mType = new TypeToken<List<GFitWODistance>>() {
    }.getType();

    public final String toJson(List<GFitWODistance> distances) {
        if (distances == null || distances.isEmpty()) {
            return "";
        }
        try {
            return mGson.toJson(distances, mType);
        } catch (Exception e) {
            e.printStackTrace();
            FLogger.INSTANCE.getLocal().e("GFitWODistancesConverter", "toJson: " + e.getMessage());
            return "";
        }
    }

    public final List<GFitWODistance> fromJson(String data) {
        // Null and "" both read back as an empty list, matching what toJson writes for an empty
        // list.
        if (data == null || data.length() == 0) {
            return Collections.emptyList();
        }
        try {
            List<GFitWODistance> list = mGson.fromJson(data, mType);
            // Gson returns null for input such as the literal null, so that case also becomes the
            // empty list.
            return list != null ? list : Collections.<GFitWODistance>emptyList();
        } catch (Exception e) {
            e.printStackTrace();
            FLogger.INSTANCE.getLocal().e("GFitWODistancesConverter", "fromJson: " + e.getMessage());
            return Collections.emptyList();
        }
    }
}
