package com.solrerio;

import com.solrerio.blesdk.obfuscated.GattResult;
import com.solrerio.blesdk.obfuscated.Peripheral;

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
        NullChecks.checkParameterIsNotNull(gattResult, "gattResult");
        // A null previous state still throws, even though the value is dropped.
        NullChecks.checkParameterIsNotNull(previousBondState, "previousBondState");
        NullChecks.checkParameterIsNotNull(newBondState, "newBondState");
        this.newBondState = newBondState;
    }

    public final Peripheral.BondState getNewBondState() {
        return newBondState;
    }
}
