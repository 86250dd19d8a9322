/*
 * Reads one characteristic and keeps the bytes of its matching result. execute starts the read on
 * the peripheral and marks the command started. isExpectedResult accepts only a
 * CharacteristicResult for the same characteristic id, and onResultReceived then stores its data
 * and stops awaiting a response.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.BleChannel.TransferState;
import com.solrerio.blesdk.obfuscated.CommandId;
import com.solrerio.blesdk.obfuscated.GattResult;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.Peripheral.GattCallbackProvider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reads one characteristic; once the command succeeds, getValue() holds the bytes the device
 * returned.
 */
public final class ReadCharacteristicCommand extends CharacteristicOperation {
    /**
     * Replaced as a whole by onResultReceived rather than filled in place, so it should be read
     * after the command succeeds.
     */
    public byte[] value;

    public ReadCharacteristicCommand(TransferState transferState, GattCallbackProvider gattCallbackProvider) {
        super(CommandId.READ_CHARACTERISTIC, transferState, gattCallbackProvider);
        Intrinsics.checkParameterIsNotNull(transferState, "characteristicId");
        Intrinsics.checkParameterIsNotNull(gattCallbackProvider, "bluetoothGattOperationCallbackProvider");
        // Starting empty rather than null means a caller that decodes it before a result gets
        // empty text.
        this.value = new byte[0];
    }

    @Override
    public void execute(Peripheral peripheral) {
        Intrinsics.checkParameterIsNotNull(peripheral, "peripheral");
        peripheral.readCharacteristic(getCharacteristicId());
        setStarted(true);
    }

    public final byte[] getValue() {
        return this.value;
    }

    @Override
    public boolean isExpectedResult(GattResult gattResult) {
        Intrinsics.checkParameterIsNotNull(gattResult, "gattOperationResult");
        // Comparing ids keeps a result for a different characteristic from completing this
        // command.
        return (gattResult instanceof CharacteristicResult) && ((CharacteristicResult) gattResult).getCharacteristicId() == getCharacteristicId();
    }

    @Override
    public void onResultReceived(GattResult gattResult) {
        Intrinsics.checkParameterIsNotNull(gattResult, "gattOperationResult");
        // The answer has come, so finishing need not wait any longer.
        setAwaitingResponse(false);
        // The cast relies on isExpectedResult having accepted this result.
        this.value = ((CharacteristicResult) gattResult).getData();
    }
}
