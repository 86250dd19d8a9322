/*
 * A Bluetooth command that asks a peripheral to disconnect and then judges the outcome from GATT
 * state-change results. execute only calls peripheral.disconnect, and matchesResult accepts just
 * state-change results reporting DISCONNECTED. onGattResult first records the reported state
 * through onResultReceived, then rewrites the stored command result while keeping its command id:
 * SUCCESS when the status succeeded and the state is DISCONNECTED, UNEXPECTED_RESULT when the
 * status succeeded with some other state, and otherwise the code and detail converted from the
 * GATT status.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.BluetoothCommand;
import com.solrerio.blesdk.obfuscated.BluetoothCommand.CommandPriority;
import com.solrerio.blesdk.obfuscated.BluetoothCommand.CommandResult;
import com.solrerio.blesdk.obfuscated.CommandId;
import com.solrerio.blesdk.obfuscated.CommandListener;
import com.solrerio.blesdk.obfuscated.GattResult;
import com.solrerio.blesdk.obfuscated.Peripheral;
import kotlin.jvm.internal.Intrinsics;

public final class DisconnectOperation extends BluetoothCommand {
    /**
     * Starts as DISCONNECTED and is overwritten by the state from every result passed to
     * onResultReceived, so getConnectionState reports the latest one.
     */
    public Peripheral.ConnectionState connectionState = Peripheral.ConnectionState.DISCONNECTED;
    public final CommandPriority priority = CommandPriority.VERY_HIGH;

    public DisconnectOperation(Peripheral.GattCallbackProvider gattCallbackProvider) {
        super(CommandId.DISCONNECT, gattCallbackProvider);
        Intrinsics.checkParameterIsNotNull(gattCallbackProvider, "bluetoothGattOperationCallbackProvider");
    }

    @Override
    public void execute(Peripheral peripheral) {
        Intrinsics.checkParameterIsNotNull(peripheral, "peripheral");
        peripheral.disconnect();
    }

    @Override
    public CommandListener<GattResult> getOperationQueue() {
        return getCallbackProvider().getOperationQueue();
    }

    @Override
    public CommandPriority getPriority() {
        return this.priority;
    }

    @Override
    public boolean matchesResult(GattResult gattResult) {
        Intrinsics.checkParameterIsNotNull(gattResult, "gattOperationResult");
        return (gattResult instanceof GattStateChangeResult) && ((GattStateChangeResult) gattResult).getNewState() == Peripheral.ConnectionState.DISCONNECTED;
    }

    @Override
    public void onGattResult(GattResult gattResult) {
        CommandResult commandResult;
        Intrinsics.checkParameterIsNotNull(gattResult, "gattOperationResult");
        onResultReceived(gattResult);
        // A successful status is not enough on its own; the state just recorded decides between
        // SUCCESS and UNEXPECTED_RESULT.
        if (gattResult.getGattResult().getResultCode() == GattResult.GattResultDetail.GattStatus.SUCCESS) {
            if (this.connectionState == Peripheral.ConnectionState.DISCONNECTED) {
                commandResult = getResult().copy(getResult().getCommandId(), CommandResult.ResultCode.SUCCESS, getResult().getGattResult());
            } else {
                commandResult = getResult().copy(getResult().getCommandId(), CommandResult.ResultCode.UNEXPECTED_RESULT, getResult().getGattResult());
            }
            setResult(commandResult);
            return;
        }
        // On any non-success status the result code and GATT detail come from the status
        // conversion, whatever state was reported.
        CommandResult convertFromGattResult = CommandResult.Companion.fromGattResult(gattResult.getGattResult());
        setResult(getResult().copy(getResult().getCommandId(), convertFromGattResult.getResultCode(), convertFromGattResult.getGattResult()));
    }

    @Override
    public void onResultReceived(GattResult gattResult) {
        Intrinsics.checkParameterIsNotNull(gattResult, "gattOperationResult");
        // Expects a GattStateChangeResult; because onGattResult calls this first, any other result
        // type fails this cast in both methods.
        this.connectionState = ((GattStateChangeResult) gattResult).getNewState();
    }

    public final Peripheral.ConnectionState getConnectionState() {
        return this.connectionState;
    }
}
