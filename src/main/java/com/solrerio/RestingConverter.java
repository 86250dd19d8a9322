package com.solrerio;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.portfolio.platform.helper.GsonConvertDateTime;
import org.joda.time.DateTime;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.data.model.diana.heartrate.Resting;

/**
 * Room converter of the resting heart rate, stored as JSON (its time as the ISO text GsonConvertDateTime writes). Null is stored as null; null or
 * unreadable text gives null.
 */
public final class RestingConverter {
    public final Gson gson = new GsonBuilder().registerTypeAdapter(DateTime.class, new GsonConvertDateTime()).create();

    public final String fromResting(Resting resting) {
        if (resting == null) {
            return null;
        }
        return this.gson.toJson(resting);
    }

    public final Resting toResting(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return this.gson.fromJson(str, Resting.class);
        } catch (Exception e) {
            FLogger.INSTANCE.getLocal().e("RestingConverter", "toResting - e=" + e);
            return null;
        }
    }
}
