package com.solrerio;

import com.solrerio.blesdk.obfuscated.GattResult;

/** The MTU the link agreed on after a request; 0 when the request could not be made. */
public final class MtuResult extends GattResult {
    public final int mtu;

    public MtuResult(GattResult.GattResultDetail gattResultDetail, int mtu) {
        super(gattResultDetail);
        this.mtu = mtu;
    }

    public final int getMtu() {
        return this.mtu;
    }
}
