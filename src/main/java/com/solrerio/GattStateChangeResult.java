/*
 * A GATT operation result that also carries the connection state the peripheral moved to, fixed at
 * construction.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.GattResult;
import com.solrerio.blesdk.obfuscated.Peripheral;
import kotlin.jvm.internal.Intrinsics;

public final class GattStateChangeResult extends GattResult {
    public final Peripheral.ConnectionState newState;

    public GattStateChangeResult(GattResult.GattResultDetail gattResultDetail, Peripheral.ConnectionState connectionState2) {
        super(gattResultDetail);
        // The parent constructor has already run with the detail by the time these null checks can
        // throw.
        Intrinsics.checkParameterIsNotNull(gattResultDetail, "gattResult");
        Intrinsics.checkParameterIsNotNull(connectionState2, "newState");
        this.newState = connectionState2;
    }

    public final Peripheral.ConnectionState getNewState() {
        return this.newState;
    }
}
