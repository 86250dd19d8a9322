package com.solrerio;

import com.solrerio.blesdk.obfuscated.GattResult;
import com.solrerio.blesdk.obfuscated.Peripheral;
import kotlin.jvm.internal.Intrinsics;

/**
 * A GATT operation result that provides the new BondState {@link Peripheral.BondState}.
 * The previous bond state is only checked, not kept.
 */
public final class GattBondResult extends GattResult {

    public final Peripheral.BondState newBondState;

    public GattBondResult(GattResult.GattResultDetail gattResult, Peripheral.BondState previousBondState,
            Peripheral.BondState newBondState) {
        // The super call must come first, so gattResult reaches the base constructor before its
        // null check runs.
        super(gattResult);
        Intrinsics.checkParameterIsNotNull(gattResult, "gattResult");
        // A null previous state still throws, even though the value is dropped.
        Intrinsics.checkParameterIsNotNull(previousBondState, "previousBondState");
        Intrinsics.checkParameterIsNotNull(newBondState, "newBondState");
        this.newBondState = newBondState;
    }

    public final Peripheral.BondState getNewBondState() {
        return newBondState;
    }
}
