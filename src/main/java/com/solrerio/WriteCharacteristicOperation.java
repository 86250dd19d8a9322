/*
 * Wraps one GATT characteristic write as an operation. execute hands the stored bytes to the
 * peripheral for the characteristic given at construction and marks the operation started. A later
 * GattResult is accepted as this operation's result only if it is a CharacteristicResult for that
 * same characteristic, and such results are observed through the callback provider's operation
 * queue. The log form records the payload either as hex or as its length alone.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.BleChannel.TransferState;
import com.solrerio.blesdk.obfuscated.BleDataField;
import com.solrerio.blesdk.obfuscated.CommandId;
import com.solrerio.blesdk.obfuscated.CommandListener;
import com.solrerio.blesdk.obfuscated.GattResult;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.Peripheral.GattCallbackProvider;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public final class WriteCharacteristicOperation extends CharacteristicOperation {
    public final byte[] data;

    public WriteCharacteristicOperation(TransferState transferState, byte[] dataToWrite, GattCallbackProvider gattCallbackProvider) {
        super(CommandId.WRITE_CHARACTERISTIC, transferState, gattCallbackProvider);
        Intrinsics.checkParameterIsNotNull(transferState, "characteristicId");
        Intrinsics.checkParameterIsNotNull(dataToWrite, "dataToWrite");
        Intrinsics.checkParameterIsNotNull(gattCallbackProvider, "bluetoothGattOperationCallbackProvider");
        // The array is kept by reference, so later changes the caller makes to it alter what
        // execute writes.
        this.data = dataToWrite;
    }

    // Payloads under 100 bytes are logged in full when detailed, otherwise only their length.
    @Override
    public JSONObject toJsonObject(boolean detailed) {
        JSONObject jsonObject = super.toJsonObject(detailed);
        // For example, a 99-byte payload logged in detail is written as hex, while a 100-byte
        // payload gets only RAW_DATA_LENGTH 100.
        if (!detailed || this.data.length >= 100) {
            JsonObjectExtKt.putLoggable(jsonObject, BleDataField.RAW_DATA_LENGTH, this.data.length);
        } else {
            JsonObjectExtKt.putLoggable(jsonObject, BleDataField.RAW_DATA, ByteArrayExtensionsKt.toHexString(this.data, ""));
        }
        return jsonObject;
    }

    @Override
    public void execute(Peripheral peripheral) {
        Intrinsics.checkParameterIsNotNull(peripheral, "peripheral");
        peripheral.writeCharacteristic(getCharacteristicId(), this.data);
        // Marked started as soon as the write is issued, without waiting for the GATT callback.
        setStarted(true);
    }

    public final byte[] getData() {
        return this.data;
    }

    @Override
    public boolean isExpectedResult(GattResult gattResult) {
        Intrinsics.checkParameterIsNotNull(gattResult, "gattOperationResult");
        // Results of any other type, or for another characteristic, are rejected.
        return (gattResult instanceof CharacteristicResult) && ((CharacteristicResult) gattResult).getCharacteristicId() == getCharacteristicId();
    }

    @Override
    public CommandListener<GattResult> getResultObservable() {
        return getCallbackProvider().getOperationQueue();
    }
}
