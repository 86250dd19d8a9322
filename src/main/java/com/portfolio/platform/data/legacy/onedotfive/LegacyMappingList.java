/*
 * Plain value holder whose seven fields are bound to fixed JSON keys by @SerializedName, so Gson
 * reads and writes them under those exact names. Nothing here parses or validates the values.
 */
package com.portfolio.platform.data.legacy.onedotfive;

import com.google.gson.annotations.SerializedName;
public final class LegacyMappingList {
    @SerializedName("action")
    public int action;
    @SerializedName("deviceId")
    public String deviceId;
    @SerializedName("extraInfo")
    public String extraInfo;
    @SerializedName("gesture")
    public String gesture;
    @SerializedName("isServiceCommand")
    public boolean isServiceCommand;
    /**
     * The JSON key keeps the m prefix, so incoming JSON must use mDeviceFamily for this value.
     */
    @SerializedName("mDeviceFamily")
    public String mDeviceFamily;
    @SerializedName("updatedAt")
    public String updatedAt;

    /**
     * mDeviceFamily, deviceId, extraInfo, gesture and updatedAt are all Strings taken in that
     * order, so swapping two of them in a call still compiles and silently stores the wrong
     * values.
     */
    public LegacyMappingList(boolean isServiceCommand, int action, String mDeviceFamily, String deviceId, String extraInfo, String gesture, String updatedAt) {
        this.isServiceCommand = isServiceCommand;
        this.action = action;
        this.mDeviceFamily = mDeviceFamily;
        this.deviceId = deviceId;
        this.extraInfo = extraInfo;
        this.gesture = gesture;
        this.updatedAt = updatedAt;
    }

    public final boolean isServiceCommand() {
        return this.isServiceCommand;
    }

    public final int getAction() {
        return this.action;
    }

    public final String getMDeviceFamily() {
        return this.mDeviceFamily;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getExtraInfo() {
        return this.extraInfo;
    }

    public final String getGesture() {
        return this.gesture;
    }

    public final String getUpdatedAt() {
        return this.updatedAt;
    }

    /**
     * Paired with the getter isServiceCommand.
     */
    public final void setServiceCommand(boolean isServiceCommand) {
        this.isServiceCommand = isServiceCommand;
    }

    /**
     * Any int is accepted as the action code; no range is checked.
     */
    public final void setAction(int action) {
        this.action = action;
    }

    public final void setMDeviceFamily(String mDeviceFamily) {
        this.mDeviceFamily = mDeviceFamily;
    }

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public final void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public final void setGesture(String gesture) {
        this.gesture = gesture;
    }

    public final void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
