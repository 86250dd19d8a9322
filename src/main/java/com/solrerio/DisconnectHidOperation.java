/*
 * A queued Bluetooth command that asks a peripheral to drop its HID connection and turns the
 * matching GATT callback into a command result. execute starts the disconnect. matchesResult
 * accepts only an HidStateChangeResult that reports DISCONNECTED. onGattResult then records the
 * reported state and replaces the current result with a copy that carries a success,
 * unexpected-result or GATT-derived code.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.BluetoothCommand;
import com.solrerio.blesdk.obfuscated.CommandId;
import com.solrerio.blesdk.obfuscated.CommandListener;
import com.solrerio.blesdk.obfuscated.GattResult;
import com.solrerio.blesdk.obfuscated.Peripheral;

public final class DisconnectHidOperation extends BluetoothCommand {
    public final CommandPriority priority = CommandPriority.HIGH;
    /**
     * Starts as DISCONNECTED and is overwritten by onResultReceived with the state each callback
     * reports.
     */
    public Peripheral.ConnectionState state = Peripheral.ConnectionState.DISCONNECTED;

    public DisconnectHidOperation(Peripheral.GattCallbackProvider gattCallbackProvider) {
        super(CommandId.DISCONNECT_HID, gattCallbackProvider);
    }

    @Override
    public void execute(Peripheral peripheral) {
        peripheral.disconnectHid();
    }

    @Override
    public CommandPriority getPriority() {
        return this.priority;
    }

    public final Peripheral.ConnectionState getState() {
        return this.state;
    }

    @Override
    public boolean matchesResult(GattResult gattResult) {
        return (gattResult instanceof HidStateChangeResult) && ((HidStateChangeResult) gattResult).getState() == Peripheral.ConnectionState.DISCONNECTED;
    }

    @Override
    public void onGattResult(GattResult gattResult) {
        // Runs first so that state reflects this callback before the success branch reads it.
        onResultReceived(gattResult);
        CommandResult result;
        // On GATT success, DISCONNECTED gives SUCCESS and any other state gives UNEXPECTED_RESULT;
        // the command id and GATT detail are kept.
        if (gattResult.getGattResult().getResultCode() == GattResult.GattResultDetail.GattStatus.SUCCESS) {
            result = this.state == Peripheral.ConnectionState.DISCONNECTED ? getResult().copy(getResult().getCommandId(), CommandResult.ResultCode.SUCCESS, getResult().getGattResult()) : getResult().copy(getResult().getCommandId(), CommandResult.ResultCode.UNEXPECTED_RESULT, getResult().getGattResult());
        } else {
            // On GATT failure, both the result code and the GATT detail come from the callback's
            // GATT result instead.
            CommandResult gattCommandResult = CommandResult.Companion.fromGattResult(gattResult.getGattResult());
            result = getResult().copy(getResult().getCommandId(), gattCommandResult.getResultCode(), gattCommandResult.getGattResult());
        }
        setResult(result);
    }

    @Override
    public CommandListener<GattResult> getOperationQueue() {
        return getCallbackProvider().getOperationQueue();
    }

    @Override
    public void onResultReceived(GattResult gattResult) {
        // The cast throws ClassCastException for any result type other than HidStateChangeResult;
        // matchesResult admits only that type.
        this.state = ((HidStateChangeResult) gattResult).getState();
    }
}
