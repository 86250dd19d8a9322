/*
 * Carries a session's battery level, real-time step count and daily step count, moving them across
 * Android Parcels and printing them as JSON with Gson. writeToParcel writes battery, real-time
 * steps, then daily steps, and SessionDetailInfo(Parcel) reads them back in that same order, so
 * both must change together. All three fields are plain ints with setters, so no null handling is
 * needed.
 */
package com.evlaria.frameworks.buttonservice.log.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;

public final class SessionDetailInfo implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR(null);
    /**
     * The SerializedName keys, not the Java names, appear in toString output: battery_levels,
     * daily_steps and realtime_steps.
     */
    @SerializedName("battery_levels")
    public int batteryLevel;
    @SerializedName("daily_steps")
    public int dailySteps;
    @SerializedName("realtime_steps")
    public int realTimeSteps;

    public int describeContents() {
        return 0;
    }

    public final int getBatteryLevel() {
        return this.batteryLevel;
    }

    public final int getDailySteps() {
        return this.dailySteps;
    }

    public final int getRealTimeSteps() {
        return this.realTimeSteps;
    }

    public final void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public final void setDailySteps(int dailySteps) {
        this.dailySteps = dailySteps;
    }

    public final void setRealTimeSteps(int realTimeSteps) {
        this.realTimeSteps = realTimeSteps;
    }

    @Override
    public String toString() {
        // With battery 80, real-time steps 120 and daily steps 5000, the JSON holds battery_levels
        // 80, realtime_steps 120 and daily_steps 5000.
        String json = new Gson().toJson(this);
        Intrinsics.checkExpressionValueIsNotNull(json, "Gson().toJson(this)");
        return json;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // This order must match SessionDetailInfo(Parcel): battery, real-time steps, daily steps.
        parcel.writeInt(this.batteryLevel);
        parcel.writeInt(this.realTimeSteps);
        parcel.writeInt(this.dailySteps);
    }

    public SessionDetailInfo(int batteryLevel, int realTimeSteps, int dailySteps) {
        this.batteryLevel = batteryLevel;
        this.realTimeSteps = realTimeSteps;
        this.dailySteps = dailySteps;
    }

    public static final class CREATOR implements Parcelable.Creator<SessionDetailInfo> {
        public CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override
        public SessionDetailInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new SessionDetailInfo(parcel);
        }

        @Override
        public SessionDetailInfo[] newArray(int size) {
            return new SessionDetailInfo[size];
        }
    }

    public SessionDetailInfo(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        this.batteryLevel = parcel.readInt();
        this.realTimeSteps = parcel.readInt();
        this.dailySteps = parcel.readInt();
    }
}
