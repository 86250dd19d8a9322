package com.portfolio.platform.data.model.ua;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps the "device" array of an "_embedded" block; the list is null when the key is absent.
 */
public final class UAEmbedded {
    @SerializedName("device")
    public List<UADevice> device;

    public final List<UADevice> getDevice() {
        return this.device;
    }

    public final void setDevice(List<UADevice> device) {
        this.device = device;
    }
}
