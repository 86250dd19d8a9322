/*
 * Write request for a BLE characteristic that reports type 1 and sends a single byte taken from
 * its integer value. The data array, value and characteristic id go to the CharacteristicRequest
 * base.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.BleChannel;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SetCharacteristicRequest extends CharacteristicRequest {
    public final int type;

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public SetCharacteristicRequest(byte[] bArr, int i, BleChannel.TransferState transferState) {
        super(bArr, i, transferState);
        Intrinsics.checkParameterIsNotNull(bArr, "data");
        Intrinsics.checkParameterIsNotNull(transferState, "characteristicId");
        // Fixed type, returned by the SDK-internal getter below.
        this.type = 1;
    }

    @Override
    public int getType$blesdk_productionRelease() {
        return this.type;
    }

    // Single-byte payload holding the low byte of the value.
    @Override
    public byte[] getPayload() {
        // For value 300, 300 % 256 is 44, so the payload is {0x2C}.
        return new byte[]{(byte) (getValue() % 256)};
    }
}
