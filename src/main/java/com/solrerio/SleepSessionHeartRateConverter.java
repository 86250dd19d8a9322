package com.solrerio;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.data.model.sleep.SleepSessionHeartRate;

/**
 * Room converter of a sleep session's heart rate, stored as JSON. Null or unreadable text gives
 * null, and null is stored as null.
 */
public final class SleepSessionHeartRateConverter {
    public final Gson gson = new Gson();

    public final SleepSessionHeartRate fromJson(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return this.gson.fromJson(str, SleepSessionHeartRate.class);
        } catch (Exception e) {
            e.printStackTrace();
            FLogger.INSTANCE.getLocal().e("SleepSessionHeartRateConverter", "fromJson - e=" + e);
            return null;
        }
    }

    public final String toJson(SleepSessionHeartRate heartRate) {
        if (heartRate == null) {
            return null;
        }
        try {
            return this.gson.toJson(heartRate);
        } catch (Exception e) {
            e.printStackTrace();
            FLogger.INSTANCE.getLocal().e("SleepSessionHeartRateConverter", "toJson - e=" + e);
            return null;
        }
    }
}
