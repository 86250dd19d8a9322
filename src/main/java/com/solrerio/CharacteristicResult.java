/*
 * Carries the outcome of a GATT characteristic operation: the base GattResult holds the status
 * detail, and this class adds which characteristic it was and the bytes reported. The Kotlin null
 * checks throw on any null argument.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.BleChannel;
import com.solrerio.blesdk.obfuscated.GattResult;
import kotlin.jvm.internal.Intrinsics;

public final class CharacteristicResult extends GattResult {
    public final BleChannel.TransferState characteristicId;
    /** The characteristic's value as the operation reported it. */
    public final byte[] data;

    public CharacteristicResult(GattResultDetail gattResultDetail, BleChannel.TransferState transferState, byte[] data) {
        super(gattResultDetail);
        Intrinsics.checkParameterIsNotNull(gattResultDetail, "gattResult");
        Intrinsics.checkParameterIsNotNull(transferState, "characteristicId");
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.characteristicId = transferState;
        // The array is stored as given, not copied, so later changes by the caller show through
        // getData.
        this.data = data;
    }

    public final byte[] getData() {
        return this.data;
    }

    public final BleChannel.TransferState getCharacteristicId() {
        return this.characteristicId;
    }
}
