/*
 * Wraps the current device string for a device-removal log entry and prints it as JSON with Gson.
 */
package com.evlaria.frameworks.buttonservice.log.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;

public final class RemoveDeviceLog {
    /**
     * Serialized under current_device, so the value abc prints as {"current_device":"abc"}.
     */
    @SerializedName("current_device")
    public String currentDevice;

    public RemoveDeviceLog(String currentDevice) {
        Intrinsics.checkParameterIsNotNull(currentDevice, "currentDevice");
        this.currentDevice = currentDevice;
    }

    public final String getCurrentDevice() {
        return this.currentDevice;
    }

    public final void setCurrentDevice(String currentDevice) {
        // The setter rejects null, as the constructor does.
        Intrinsics.checkParameterIsNotNull(currentDevice, "<set-?>");
        this.currentDevice = currentDevice;
    }

    @Override
    public String toString() {
        String json = new Gson().toJson(this);
        Intrinsics.checkExpressionValueIsNotNull(json, "Gson().toJson(this)");
        return json;
    }
}
