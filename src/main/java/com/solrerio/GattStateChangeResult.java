package com.solrerio;

import com.solrerio.blesdk.obfuscated.GattResult;
import com.solrerio.blesdk.obfuscated.Peripheral;

/**
 * A GATT result that also records the connection state reached. Both constructor arguments must be
 * non-null.
 */
public final class GattStateChangeResult extends GattResult {
    public final Peripheral.ConnectionState2 newState;

    public GattStateChangeResult(GattResult.GattResultDetail gattResultDetail, Peripheral.ConnectionState2 connectionState2) {
        super(gattResultDetail);
        NullChecks.checkParameterNotNull(gattResultDetail, "gattResult");
        NullChecks.checkParameterNotNull(connectionState2, "newState");
        this.newState = connectionState2;
    }

    public final Peripheral.ConnectionState2 getNewState() {
        return this.newState;
    }
}
