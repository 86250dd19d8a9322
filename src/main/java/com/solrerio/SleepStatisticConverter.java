/*
 * Converts a SleepStatistic.SleepDailyBest to JSON text and back for a Room column, through one
 * Gson instance shared by both methods. Each direction catches any exception from Gson, prints its
 * stack trace and logs it before returning null.
 */
package com.solrerio;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.data.SleepStatistic;
import com.portfolio.platform.helper.GsonConverterShortDate;

import java.util.Date;

/**
 * Room converter of the best sleep day and streak, stored as JSON. As in ActivityStatisticConverter,
 * date fields go through GsonConverterShortDate, and null or unreadable text gives null.
 */
public final class SleepStatisticConverter {
    /**
     * Created once per converter; the registered adapter handles every Date field in both
     * directions.
     */
    public final Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new GsonConverterShortDate()).create();

    public final SleepStatistic.SleepDailyBest fromJson(String str) {
        // TextUtils.isEmpty is true for null and for empty text, so both give null without
        // reaching Gson.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return this.gson.fromJson(str, SleepStatistic.SleepDailyBest.class);
        } catch (Exception e) {
            e.printStackTrace();
            FLogger.INSTANCE.getLocal().d("SleepStatisticConverter", "fromJson - e=" + e);
            return null;
        }
    }

    public final String toJson(SleepStatistic.SleepDailyBest sleepDailyBest) {
        if (sleepDailyBest == null) {
            return null;
        }
        try {
            return this.gson.toJson(sleepDailyBest);
        } catch (Exception e) {
            e.printStackTrace();
            FLogger.INSTANCE.getLocal().d("SleepStatisticConverter", "toJson - e=" + e);
            return null;
        }
    }
}
