/*
 * Maps each constant one-to-one onto a BleChannel.TransferState, readable through the public type
 * field or getType(); AUT maps to AUTHENTICATION, and every other constant maps to the state with
 * its own name.
 */
package com.solrerio.blesdk.device.data.enumerate;

import com.solrerio.blesdk.obfuscated.BleChannel;

public enum Channel {

    DC(BleChannel.TransferState.DC),
    FTC(BleChannel.TransferState.FTC),
    FTD(BleChannel.TransferState.FTD),
    AUT(BleChannel.TransferState.AUTHENTICATION),
    ASYNC(BleChannel.TransferState.ASYNC),
    FTD_1(BleChannel.TransferState.FTD_1),
    HEART_RATE(BleChannel.TransferState.HEART_RATE);

    public final BleChannel.TransferState type;

    Channel(BleChannel.TransferState type) {
        this.type = type;
    }

    public final BleChannel.TransferState getType() {
        return type;
    }
}
