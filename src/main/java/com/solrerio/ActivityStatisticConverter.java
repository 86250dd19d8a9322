/*
 * Converts the daily-best activity and best-calories-day statistics to and from JSON strings with
 * one Gson instance built at construction, which reads and writes Date fields through
 * GsonConverterShortDate. Each method returns null for null or empty input and also when Gson
 * throws. On a failure it prints the stack trace and logs the error through the local FLogger, so
 * callers get a null result instead of an exception. Each to/from pair round-trips only when both
 * directions use this same gson.
 */
package com.solrerio;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.data.ActivityStatistic;
import com.portfolio.platform.helper.GsonConverterShortDate;

import java.util.Date;
import com.google.gson.GsonBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityStatisticConverter {
    /**
     * Shared by all four methods, so every conversion uses the same Date handling.
     */
    public final Gson gson;

    // Companion object initialization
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

    public ActivityStatisticConverter() {
        GsonBuilder gsonConfigBuilder = new GsonBuilder();
        // Every Date field in the statistics goes through GsonConverterShortDate instead of Gson's
        // default date format.
        gsonConfigBuilder.registerTypeAdapter(Date.class, new GsonConverterShortDate());
        Gson gson = gsonConfigBuilder.create();
        Intrinsics.checkExpressionValueIsNotNull(gson, "GsonBuilder().registerTy\u2026rterShortDate()).create()");
        this.gson = gson;
    }

    public final ActivityStatistic.ActivityDailyBest toActivityDailyBest(String str) {
        // TextUtils.isEmpty is true for both null and "", so neither reaches Gson.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return this.gson.fromJson(str, ActivityStatistic.ActivityDailyBest.class);
        } catch (Exception e) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            e.printStackTrace();
            local.d("ActivityStatisticConverter", "toActivityDailyBest - e=" + e);
            return null;
        }
    }

    public final String fromActivityDailyBest(ActivityStatistic.ActivityDailyBest activityDailyBest) {
        if (activityDailyBest == null) {
            return null;
        }
        try {
            return this.gson.toJson(activityDailyBest);
        } catch (Exception e) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            e.printStackTrace();
            local.d("ActivityStatisticConverter", "fromActivityDailyBest - e=" + e);
            return null;
        }
    }

    public final String fromCaloriesBestDay(ActivityStatistic.CaloriesBestDay caloriesBestDay) {
        if (caloriesBestDay == null) {
            return null;
        }
        try {
            return this.gson.toJson(caloriesBestDay);
        } catch (Exception e) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            e.printStackTrace();
            local.d("ActivityStatisticConverter", "fromCaloriesBestDay - e=" + e);
            return null;
        }
    }

    public final ActivityStatistic.CaloriesBestDay toCaloriesBestDay(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return this.gson.fromJson(str, ActivityStatistic.CaloriesBestDay.class);
        } catch (Exception e) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            e.printStackTrace();
            local.d("ActivityStatisticConverter", "toCaloriesBestDay - e=" + e);
            return null;
        }
    }
}
