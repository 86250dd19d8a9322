package com.solrerio;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.data.model.thirdparty.googlefit.GFitWOStep;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

/**
 * Room converter of the workout steps lists, stored as JSON. As for the calories, an empty list is
 * stored as "" and failures are logged and give the empty form.
 */
public final class GFitWOStepsConverter {
    public final Gson mGson = new Gson();
    public final Type mType = new TypeToken<List<GFitWOStep>>() {
    }.getType();

    public final String toJson(List<GFitWOStep> steps) {
        if (steps == null || steps.isEmpty()) {
            return "";
        }
        try {
            return mGson.toJson(steps, mType);
        } catch (Exception e) {
            e.printStackTrace();
            FLogger.INSTANCE.getLocal().e("GFitWOStepsConverter", "toJson: " + e.getMessage());
            return "";
        }
    }

    public final List<GFitWOStep> fromJson(String data) {
        if (data == null || data.length() == 0) {
            return Collections.emptyList();
        }
        try {
            List<GFitWOStep> list = mGson.fromJson(data, mType);
            return list != null ? list : Collections.<GFitWOStep>emptyList();
        } catch (Exception e) {
            e.printStackTrace();
            FLogger.INSTANCE.getLocal().e("GFitWOStepsConverter", "fromJson: " + e.getMessage());
            return Collections.emptyList();
        }
    }
}
