/*
 * Carries a battery level for OTA detail logging and renders it as JSON text with Gson in
 * toString.
 */
package com.evlaria.frameworks.buttonservice.log.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;

public final class OtaDetailLog {
    /**
     * Gson writes this field under the key battery_levels, so a level of 42 prints as
     * {"battery_levels":42}.
     */
    @SerializedName("battery_levels")
    public int batteryLevel;

    public OtaDetailLog() {
        // Mask 1 selects the default, so this constructor yields a battery level of 0.
        this(0, 1, null);
    }

    public final int getBatteryLevel() {
        return this.batteryLevel;
    }

    public final void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    @Override
    public String toString() {
        // A new Gson instance is made on each call, and the result is checked to be non-null
        // before it is returned.
        String json = new Gson().toJson(this);
        Intrinsics.checkExpressionValueIsNotNull(json, "Gson().toJson(this)");
        return json;
    }

    public OtaDetailLog(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    // Bit 0 of mask selects the default battery level.
    public OtaDetailLog(int batteryLevel, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? 0 : batteryLevel);
    }
}
