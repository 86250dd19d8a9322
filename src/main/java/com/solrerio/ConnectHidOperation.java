/*
 * Bluetooth command that asks a peripheral to connect its HID profile and settles when an HID
 * state change reports connected or disconnected. matchesResult filters incoming GATT results,
 * onResultReceived stores the reported state, and onGattResult turns that state plus the GATT
 * status into the command's result. It runs at HIGH priority and reports through the callback
 * provider's operation queue.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.BluetoothCommand;
import com.solrerio.blesdk.obfuscated.CommandId;
import com.solrerio.blesdk.obfuscated.CommandListener;
import com.solrerio.blesdk.obfuscated.GattResult;
import com.solrerio.blesdk.obfuscated.Peripheral;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectHidOperation extends BluetoothCommand {

    public final CommandPriority priority;
    public Peripheral.ConnectionState state;

    public ConnectHidOperation(Peripheral.GattCallbackProvider bluetoothGattOperationCallbackProvider) {
        super(CommandId.CONNECT_HID, bluetoothGattOperationCallbackProvider);
        Intrinsics.checkParameterIsNotNull(bluetoothGattOperationCallbackProvider, "bluetoothGattOperationCallbackProvider");
        this.priority = CommandPriority.HIGH;
        // Stays DISCONNECTED until a matching result is received.
        this.state = Peripheral.ConnectionState.DISCONNECTED;
    }

    @Override
    public void onGattResult(GattResult gattOperationResult) {
        CommandResult copy;
        Intrinsics.checkParameterIsNotNull(gattOperationResult, "gattOperationResult");
        // The new state is stored first so the check below reads it.
        onResultReceived(gattOperationResult);
        // A successful GATT status counts as SUCCESS only when the state is CONNECTED; a
        // successful report of DISCONNECTED becomes UNEXPECTED_RESULT.
        if (gattOperationResult.getGattResult().getResultCode() == GattResult.GattResultDetail.GattStatus.SUCCESS) {
            if (this.state == Peripheral.ConnectionState.CONNECTED) {
                copy = getResult().copy(getResult().getCommandId(), CommandResult.ResultCode.SUCCESS, getResult().getGattResult());
            } else {
                copy = getResult().copy(getResult().getCommandId(), CommandResult.ResultCode.UNEXPECTED_RESULT, getResult().getGattResult());
            }
        } else {
            // On failure, the result code and the GATT detail both come from converting the raw
            // GATT result.
            CommandResult convert = CommandResult.Companion.fromGattResult(gattOperationResult.getGattResult());
            copy = getResult().copy(getResult().getCommandId(), convert.getResultCode(), convert.getGattResult());
        }
        setResult(copy);
    }

    @Override
    public void execute(Peripheral peripheral) {
        Intrinsics.checkParameterIsNotNull(peripheral, "peripheral");
        peripheral.connectHid();
    }

    @Override
    public CommandPriority getPriority() {
        return this.priority;
    }

    @Override
    public boolean matchesResult(GattResult gattOperationResult) {
        Intrinsics.checkParameterIsNotNull(gattOperationResult, "gattOperationResult");
        // Only HidStateChangeResult instances reporting CONNECTED or DISCONNECTED match; any other
        // state is ignored.
        if (!(gattOperationResult instanceof HidStateChangeResult)) {
            return false;
        } else {
            if (((HidStateChangeResult) gattOperationResult).getNewState() != Peripheral.ConnectionState.CONNECTED && ((HidStateChangeResult) gattOperationResult).getNewState() != Peripheral.ConnectionState.DISCONNECTED) {
                return false;
            }
            return true;
        }
    }

    @Override
    public CommandListener<GattResult> getOperationQueue() {
        return getCallbackProvider().getOperationQueue();
    }

    @Override
    public void onResultReceived(GattResult gattOperationResult) {
        Intrinsics.checkParameterIsNotNull(gattOperationResult, "gattOperationResult");
        // The cast is unchecked, so callers must pass only results that matchesResult accepted, or
        // a ClassCastException follows.
        this.state = ((HidStateChangeResult) gattOperationResult).getNewState();
    }

    public final Peripheral.ConnectionState getState() {
        return this.state;
    }
}
