/*
 * Carries the transfer state, the descriptor type and the written bytes next to the GATT result
 * detail that the superclass keeps; every field is final and set only by the constructor.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.BleChannel;
import com.solrerio.blesdk.obfuscated.DescriptorValues;
import com.solrerio.blesdk.obfuscated.GattResult;

/** The outcome of writing a descriptor of a channel's characteristic, with the value written. */
public final class DescriptorWriteResult extends GattResult {
    public final BleChannel.TransferState characteristicId;
    public final DescriptorValues.DescriptorType descriptorType;
    /**
     * The array reference is stored and returned as given, so a caller that changes the array
     * later also changes what getValue() returns.
     */
    public final byte[] value;

    public DescriptorWriteResult(GattResult.GattResultDetail gattResultDetail, BleChannel.TransferState characteristicId,
            DescriptorValues.DescriptorType descriptorType, byte[] value) {
        super(gattResultDetail);
        this.characteristicId = characteristicId;
        this.descriptorType = descriptorType;
        this.value = value;
    }

    public final BleChannel.TransferState getCharacteristicId() {
        return this.characteristicId;
    }

    public final DescriptorValues.DescriptorType getDescriptorType() {
        return this.descriptorType;
    }

    public final byte[] getValue() {
        return this.value;
    }
}
