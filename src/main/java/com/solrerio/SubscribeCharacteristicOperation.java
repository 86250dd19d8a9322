/*
 * Turns notifications or indications on or off for one characteristic as a queued GATT command.
 * execute switches the local notification flag, picks a client characteristic configuration value,
 * writes it and then waits. matchesResult picks out that descriptor write, and onGattResult turns
 * it into the command result by checking the echoed bytes against descriptorValue.
 */
package com.solrerio;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

import com.solrerio.blesdk.obfuscated.BleChannel;
import com.solrerio.blesdk.obfuscated.BleDataField;
import com.solrerio.blesdk.obfuscated.DescriptorValues;
import com.solrerio.blesdk.obfuscated.BluetoothCommand;
import com.solrerio.blesdk.obfuscated.CommandId;
import com.solrerio.blesdk.obfuscated.CommandListener;
import com.solrerio.blesdk.obfuscated.GattResult;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.PropertyFlag;

public final class SubscribeCharacteristicOperation extends CharacteristicOperation {
    /**
     * Bytes chosen and written by execute; empty until then, and compared with the value reported
     * back in onGattResult.
     */
    public byte[] descriptorValue;
    public final boolean enable;

    public SubscribeCharacteristicOperation(BleChannel.TransferState characteristicId, boolean enable,
            Peripheral.GattCallbackProvider bluetoothGattOperationCallbackProvider) {
        super(CommandId.SUBSCRIBE_CHARACTERISTIC, characteristicId, bluetoothGattOperationCallbackProvider);
        Intrinsics.checkParameterIsNotNull(characteristicId, "characteristicId");
        Intrinsics.checkParameterIsNotNull(bluetoothGattOperationCallbackProvider, "bluetoothGattOperationCallbackProvider");
        this.enable = enable;
        descriptorValue = new byte[0];
    }

    @Override
    public JSONObject describeJson(boolean z) {
        // Adds the enable flag to the base description for logging.
        return JsonObjectExtKt.putLoggable(super.describeJson(z), BleDataField.ENABLE, this.enable);
    }

    @Override
    public void onGattResult(GattResult gattResult) {
        BluetoothCommand.CommandResult commandResult;
        Intrinsics.checkParameterIsNotNull(gattResult, "gattOperationResult");
        // Clears the waiting flag set in execute before any result is recorded.
        setAwaitingResponse(false);
        // A successful status still ends as UNEXPECTED_RESULT unless the reported bytes equal what
        // was written. The cast assumes a DescriptorWriteResult, the only type matchesResult
        // accepts.
        if (gattResult.getGattResult().getResultCode() == GattResult.GattResultDetail.GattStatus.SUCCESS) {
            BluetoothCommand.CommandResult.ResultCode resultCode = BluetoothCommand.CommandResult.ResultCode.UNEXPECTED_RESULT;
            if (Arrays.equals(this.descriptorValue, ((DescriptorWriteResult) gattResult).getValue())) {
                resultCode = BluetoothCommand.CommandResult.ResultCode.SUCCESS;
            }
            commandResult = getResult().copy(getResult().getCommandId(), resultCode, gattResult.getGattResult());
        } else {
            // On failure the result code comes from the GATT status, while the command id is kept.
            BluetoothCommand.CommandResult fromGattResult = BluetoothCommand.CommandResult.Companion.fromGattResult(gattResult.getGattResult());
            commandResult = getResult().copy(getResult().getCommandId(), fromGattResult.getResultCode(), fromGattResult.getGattResult());
        }
        setResult(commandResult);
    }

    @Override
    public void execute(Peripheral peripheral) {
        Intrinsics.checkParameterIsNotNull(peripheral, "peripheral");
        // If the local notification switch fails, nothing is written and the command ends as
        // UNEXPECTED_RESULT.
        if (peripheral.setCharacteristicNotification(getCharacteristicId(), this.enable)) {
            PropertyFlag[] properties = peripheral.getCharacteristicProperties(getCharacteristicId());
            byte[] value;
            // Pick the descriptor value that matches the requested state and the supported properties
            if (!this.enable) {
                value = DescriptorValues.Companion.getDisableValue();
            } else if (Arrays.asList(properties).contains(PropertyFlag.PROPERTY_NOTIFY)) {
                value = DescriptorValues.Companion.getEnableNotificationValue();
            } else if (Arrays.asList(properties).contains(PropertyFlag.PROPERTY_INDICATE)) {
                value = DescriptorValues.Companion.getEnableIndicationValue();
            } else {
                value = new byte[0];
            }
            descriptorValue = value;
            // An empty value, as when enabling a characteristic with neither property, sets the
            // local switch back and ends the command as UNSUPPORTED without any write.
            if (descriptorValue.length == 0) {
                peripheral.setCharacteristicNotification(getCharacteristicId(), !this.enable);
                setResult(getResult().copy(getResult().getCommandId(), BluetoothCommand.CommandResult.ResultCode.UNSUPPORTED, getResult().getGattResult()));
                finish();
                return;
            }
            peripheral.writeDescriptor(getCharacteristicId(),
                    DescriptorValues.DescriptorType.CLIENT_CHARACTERISTIC_CONFIGURATION, descriptorValue);
            // Completion now waits for a matching GATT result handled by onGattResult.
            setAwaitingResponse(true);
            return;
        }
        setResult(getResult().copy(getResult().getCommandId(), BluetoothCommand.CommandResult.ResultCode.UNEXPECTED_RESULT, getResult().getGattResult()));
        finish();
    }

    @Override
    public boolean matchesResult(GattResult gattResult) {
        Intrinsics.checkParameterIsNotNull(gattResult, "gattOperationResult");
        if (!(gattResult instanceof DescriptorWriteResult)) {
            return false;
        }
        DescriptorWriteResult descriptorWriteResult = (DescriptorWriteResult) gattResult;
        // Only a configuration-descriptor write on this same characteristic counts.
        return descriptorWriteResult.getCharacteristicId() == getCharacteristicId()
                && descriptorWriteResult.getDescriptorType() == DescriptorValues.DescriptorType.CLIENT_CHARACTERISTIC_CONFIGURATION;
    }

    @Override
    public CommandListener<GattResult> getOperationQueue() {
        // Uses the queue from the callback provider given to the constructor.
        return getCallbackProvider().getOperationQueue();
    }
}
