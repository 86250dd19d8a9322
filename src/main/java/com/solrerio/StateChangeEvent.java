/*
 * Peripheral notification that carries a new connection state and an int reason. Both fields are
 * final, and the constructor rejects a null state through Kotlin's parameter check.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.Peripheral;
import kotlin.jvm.internal.Intrinsics;

public final class StateChangeEvent extends PeripheralNotification {
    public final Peripheral.ConnectionState newState;
    /**
     * Stored as a raw int; nothing here interprets it.
     */
    public final int reason;

    public StateChangeEvent(Peripheral.ConnectionState newState, int reason) {
        super();
        Intrinsics.checkParameterIsNotNull(newState, "newState");
        this.newState = newState;
        this.reason = reason;
    }

    public final Peripheral.ConnectionState getNewState() {
        return this.newState;
    }

    public final int getReason() {
        return this.reason;
    }
}
