/*
 * A GATT result for a HID connection-state change. It keeps the new state, and getNewState and
 * getState both return it.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.GattResult;
import com.solrerio.blesdk.obfuscated.Peripheral;

public final class HidStateChangeResult extends GattResult {
    public final Peripheral.ConnectionState newState;

    public HidStateChangeResult(GattResultDetail gattResult, Peripheral.ConnectionState previousHIDState, Peripheral.ConnectionState newState) {
        super(gattResult);
        this.newState = newState;
    }

    public final Peripheral.ConnectionState getNewState() {
        return this.newState;
    }

    /** The HID state the link is in now; the same as getNewState. */
    public final Peripheral.ConnectionState getState() {
        return this.newState;
    }
}
