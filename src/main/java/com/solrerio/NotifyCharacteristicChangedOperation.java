/*
 * A server command that sends a characteristic-changed notification to one device. performStart
 * asks the GATT server to notify. On success the command waits for a result; on failure it records
 * a start error and finishes at once. Results arrive through the event holder's queue, are
 * accepted only for this device, and clear the waiting flag. requiresDelay then reports whether a
 * timed-out or interrupted command was still waiting.
 */
package com.solrerio;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;

import com.solrerio.blesdk.obfuscated.BleDataField;
import com.solrerio.blesdk.obfuscated.GattServerCommandId;
import com.solrerio.blesdk.obfuscated.CommandListener;
import com.solrerio.blesdk.obfuscated.GattResult;
import com.solrerio.blesdk.obfuscated.GattServer;
import com.solrerio.blesdk.obfuscated.ServerCommand;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public final class NotifyCharacteristicChangedOperation extends ServerCommand {
    /**
     * Set when the server accepts the notify call and cleared by updateResult; requiresDelay reads
     * it.
     */
    public boolean awaitingConfirm;
    public final BluetoothGattCharacteristic characteristic;
    public final boolean needConfirm;
    public final CommandListener<GattResult> resultSource;

    public NotifyCharacteristicChangedOperation(BluetoothDevice bluetoothDevice, BluetoothGattCharacteristic bluetoothGattCharacteristic, boolean needConfirm, GattServer.EventHolder eventHolder) {
        super(GattServerCommandId.NOTIFY_CHARACTERISTIC_CHANGED, bluetoothDevice, eventHolder);
        Intrinsics.checkParameterIsNotNull(bluetoothDevice, "device");
        Intrinsics.checkParameterIsNotNull(bluetoothGattCharacteristic, "characteristic");
        Intrinsics.checkParameterIsNotNull(eventHolder, "gattServerOperationCallbackProvider");
        this.characteristic = bluetoothGattCharacteristic;
        this.needConfirm = needConfirm;
        this.resultSource = eventHolder.getQueue();
    }

    @Override
    public JSONObject buildExtraData(boolean isStart) {
        // Builds log data holding the device address, the characteristic UUID and the confirm
        // flag; isStart is not used.
        return JsonObjectExtKt.putLoggable(JsonObjectExtKt.putLoggable(JsonObjectExtKt.putLoggable(new JSONObject(), BleDataField.DEVICE, getDevice().getAddress()), BleDataField.CHARACTERISTIC, this.characteristic.getUuid().toString()), BleDataField.NEED_CONFIRM, this.needConfirm);
    }

    @Override
    public void updateResult(GattResult gattResult) {
        Intrinsics.checkParameterIsNotNull(gattResult, "gattOperationResult");
        super.updateResult(gattResult);
        this.awaitingConfirm = false;
    }

    @Override
    public boolean requiresDelay() {
        // For example, a TIMEOUT after notifyCharacteristic returned true, with no result received
        // yet, gives true. A TIMEOUT after updateResult has run gives false.
        if ((getResult().getResultCode() == ServerCommand.CommandResult.ResultCode.TIMEOUT || getResult().getResultCode() == ServerCommand.CommandResult.ResultCode.INTERRUPTED) && this.awaitingConfirm) {
            return true;
        }
        return false;
    }

    @Override
    public CommandListener<GattResult> commandListener() {
        return this.resultSource;
    }

    @Override
    public void performStart(GattServer gattServer) {
        Intrinsics.checkParameterIsNotNull(gattServer, "gattServer");
        if (gattServer.notifyCharacteristic(getDevice(), this.characteristic, this.needConfirm)) {
            this.awaitingConfirm = true;
            return;
        }
        // Keeps the command id and sets GATT_ERROR with a START_FAIL detail and status 0. It then
        // ends the command without waiting for a callback.
        setResult(getResult().copy(getResult().getCommandId(), ServerCommand.CommandResult.ResultCode.GATT_ERROR, new GattResult.GattResultDetail(GattResult.GattResultDetail.GattStatus.START_FAIL, 0)));
        finish();
    }

    @Override
    public boolean matchesResult(GattResult gattResult) {
        Intrinsics.checkParameterIsNotNull(gattResult, "gattOperationResult");
        // A result that is not a DeviceGattResult, or that belongs to another device, is ignored.
        return (gattResult instanceof DeviceGattResult) && Intrinsics.areEqual(((DeviceGattResult) gattResult).getDevice(), getDevice());
    }
}
