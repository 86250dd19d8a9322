package com.portfolio.platform.data.model.ua;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a "_links" block holding two lists of UALink, one under "device" and one under
 * "self". Either list is null when its key is absent rather than empty.
 */
public final class UALinks {
    @SerializedName("device")
    public List<UALink> device;
    @SerializedName("self")
    public List<UALink> self;

    public final List<UALink> getDevice() {
        return this.device;
    }

    public final List<UALink> getSelf() {
        return this.self;
    }

    public final void setDevice(List<UALink> device) {
        this.device = device;
    }

    public final void setSelf(List<UALink> self) {
        this.self = self;
    }
}
