package com.portfolio.platform.data.model.ua;

import com.solrerio.re2;

import java.util.List;

/**
 * The device list stays null until set and is returned without copying.
 */
public final class UAEmbedded {
    @re2("device")
    public List<UADevice> device;

    public final List<UADevice> getDevice() {
        return this.device;
    }

    public final void setDevice(List<UADevice> device) {
        this.device = device;
    }
}
