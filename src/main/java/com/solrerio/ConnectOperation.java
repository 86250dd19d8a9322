/*
 * A Bluetooth connect command: execute asks the peripheral to connect, matchesResult picks out the
 * state-change results that answer it, and onGattResult turns a matching result into the command's
 * final result. onGattResult first records the new state through onResultReceived, so its
 * CONNECTED check sees the state carried by that same result. The connection state starts as
 * DISCONNECTED and is shared by these steps and by getConnectionState.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.CommandListener;
import com.solrerio.blesdk.obfuscated.GattResult;
import com.solrerio.blesdk.obfuscated.Peripheral;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectOperation extends com.solrerio.blesdk.obfuscated.BluetoothCommand {

    public final com.solrerio.blesdk.obfuscated.BluetoothCommand.CommandPriority priority;
    /**
     * Written only by onResultReceived; it stays DISCONNECTED until a matching state change
     * arrives.
     */
    public com.solrerio.blesdk.obfuscated.Peripheral.ConnectionState connectionState;
    /**
     * Passed unchanged to peripheral.connect on each execute.
     */
    public final boolean autoConnect;

    public ConnectOperation(boolean autoConnect, com.solrerio.blesdk.obfuscated.Peripheral.GattCallbackProvider bluetoothGattOperationCallbackProvider) {
        super(com.solrerio.blesdk.obfuscated.CommandId.CONNECT, bluetoothGattOperationCallbackProvider);
        Intrinsics.checkParameterIsNotNull(bluetoothGattOperationCallbackProvider, "bluetoothGattOperationCallbackProvider");
        this.autoConnect = autoConnect;
        // Fixed for every instance; getPriority returns this value.
        this.priority = com.solrerio.blesdk.obfuscated.BluetoothCommand.CommandPriority.VERY_HIGH;
        this.connectionState = com.solrerio.blesdk.obfuscated.Peripheral.ConnectionState.DISCONNECTED;
    }

    @Override
    public void onGattResult(com.solrerio.blesdk.obfuscated.GattResult gattOperationResult) {
        com.solrerio.blesdk.obfuscated.BluetoothCommand.CommandResult commandResult;
        Intrinsics.checkParameterIsNotNull(gattOperationResult, "gattOperationResult");
        // Must run before the CONNECTED check below, which reads the state this call stores.
        onResultReceived(gattOperationResult);
        // A non-SUCCESS GATT status wins over the reported state, and the failure code and GATT
        // result come from CommandResult.fromGattResult.
        if (gattOperationResult.getGattResult().getResultCode() != com.solrerio.blesdk.obfuscated.GattResult.GattResultDetail.GattStatus.SUCCESS) {
            com.solrerio.blesdk.obfuscated.BluetoothCommand.CommandResult fromGattResult = com.solrerio.blesdk.obfuscated.BluetoothCommand.CommandResult.Companion.fromGattResult(gattOperationResult.getGattResult());
            commandResult = getResult().copy(getResult().getCommandId(), fromGattResult.getResultCode(), fromGattResult.getGattResult());
        } else if (this.connectionState == com.solrerio.blesdk.obfuscated.Peripheral.ConnectionState.CONNECTED) {
            // A SUCCESS status with new state CONNECTED gives ResultCode.SUCCESS and keeps the
            // previous GATT result.
            commandResult = getResult().copy(getResult().getCommandId(), com.solrerio.blesdk.obfuscated.BluetoothCommand.CommandResult.ResultCode.SUCCESS, getResult().getGattResult());
        } else {
            // Any other state gives UNEXPECTED_RESULT; after matchesResult that means a SUCCESS
            // status with new state DISCONNECTED.
            commandResult = getResult().copy(getResult().getCommandId(), com.solrerio.blesdk.obfuscated.BluetoothCommand.CommandResult.ResultCode.UNEXPECTED_RESULT, getResult().getGattResult());
        }
        setResult(commandResult);
    }

    @Override
    public void execute(Peripheral peripheral) {
        Intrinsics.checkParameterIsNotNull(peripheral, "peripheral");
        peripheral.connect(this.autoConnect);
    }

    @Override
    public com.solrerio.blesdk.obfuscated.BluetoothCommand.CommandPriority getPriority() {
        return this.priority;
    }

    // Only a change to CONNECTED or DISCONNECTED answers this command.
    @Override
    public boolean matchesResult(com.solrerio.blesdk.obfuscated.GattResult gattOperationResult) {
        Intrinsics.checkParameterIsNotNull(gattOperationResult, "gattOperationResult");
        if (gattOperationResult instanceof GattStateChangeResult) {
            if (((GattStateChangeResult) gattOperationResult).getNewState() == com.solrerio.blesdk.obfuscated.Peripheral.ConnectionState.CONNECTED || ((GattStateChangeResult) gattOperationResult).getNewState() == com.solrerio.blesdk.obfuscated.Peripheral.ConnectionState.DISCONNECTED) {
                return true;
            }
        }
        return false;
    }

    @Override
    public CommandListener<GattResult> getOperationQueue() {
        // Takes the queue from the callback provider passed to the constructor.
        return getCallbackProvider().getOperationQueue();
    }

    @Override
    public void onResultReceived(GattResult gattOperationResult) {
        Intrinsics.checkParameterIsNotNull(gattOperationResult, "gattOperationResult");
        // Casts without checking, so only results that matchesResult accepted may be passed; any
        // other GattResult type throws ClassCastException.
        this.connectionState = ((GattStateChangeResult) gattOperationResult).getNewState();
    }

    public final com.solrerio.blesdk.obfuscated.Peripheral.ConnectionState getConnectionState() {
        return this.connectionState;
    }
}
