/*
 * Sends a bond request to the peripheral and turns the bond result it gets back into the command's
 * result. matchesResult picks the result that finishes the command, and onGattResult records the
 * reported bond state through onResultReceived before choosing the result code. A GATT success is
 * treated as a command success only when the recorded state is BONDED.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.BluetoothCommand;
import com.solrerio.blesdk.obfuscated.CommandId;
import com.solrerio.blesdk.obfuscated.CommandListener;
import com.solrerio.blesdk.obfuscated.GattResult;
import com.solrerio.blesdk.obfuscated.Peripheral;
import kotlin.jvm.internal.Intrinsics;

/**
 * Asks the peripheral to bond. The command succeeds only when the bond state last reported is
 * BONDED.
 */
public final class BondCommand extends BluetoothCommand {
    /**
     * Starts as BOND_NONE and is overwritten by each result passed to onResultReceived.
     */
    public Peripheral.BondState bondState;

    public BondCommand(Peripheral.GattCallbackProvider bluetoothGattOperationCallbackProvider) {
        super(CommandId.CREATE_BOND, bluetoothGattOperationCallbackProvider);
        this.bondState = Peripheral.BondState.BOND_NONE;
    }

    @Override
    public void execute(Peripheral peripheral) {
        Intrinsics.checkParameterIsNotNull(peripheral, "peripheral");
        peripheral.createBond();
    }

    public final Peripheral.BondState getBondState() {
        return this.bondState;
    }

    @Override
    public CommandListener<GattResult> getOperationQueue() {
        return getCallbackProvider().getOperationQueue();
    }

    @Override
    public boolean matchesResult(GattResult gattResult) {
        Intrinsics.checkParameterIsNotNull(gattResult, "gattOperationResult");
        // Only a bond result that ends in BONDED or BOND_NONE completes the command.
        return (gattResult instanceof GattBondResult) && (((GattBondResult) gattResult).getNewBondState() == Peripheral.BondState.BONDED || ((GattBondResult) gattResult).getNewBondState() == Peripheral.BondState.BOND_NONE);
    }

    @Override
    public void onResultReceived(GattResult gattResult) {
        Intrinsics.checkParameterIsNotNull(gattResult, "gattOperationResult");
        // The cast requires a GattBondResult, which matchesResult guarantees; any other result
        // type throws ClassCastException here.
        this.bondState = ((GattBondResult) gattResult).getNewBondState();
    }

    @Override
    public void onGattResult(GattResult gattResult) {
        CommandResult commandResult;
        Intrinsics.checkParameterIsNotNull(gattResult, "gattOperationResult");
        // Runs first so that bondState holds this result's state before the checks below read it.
        onResultReceived(gattResult);
        if (gattResult.getGattResult().getResultCode() == GattResult.GattResultDetail.GattStatus.SUCCESS) {
            // A GATT SUCCESS that reports BOND_NONE, for example, gives UNEXPECTED_RESULT rather
            // than SUCCESS.
            if (this.bondState == Peripheral.BondState.BONDED) {
                commandResult = getResult().copy(getResult().getCommandId(), CommandResult.ResultCode.SUCCESS, getResult().getGattResult());
            } else {
                commandResult = getResult().copy(getResult().getCommandId(), CommandResult.ResultCode.UNEXPECTED_RESULT, getResult().getGattResult());
            }
        } else {
            // On a failed status, both the result code and the GATT detail come from the failure,
            // while the command id is kept.
            CommandResult fromGattResult = BluetoothCommand.CommandResult.Companion.fromGattResult(gattResult.getGattResult());
            commandResult = getResult().copy(getResult().getCommandId(), fromGattResult.getResultCode(), fromGattResult.getGattResult());
        }
        setResult(commandResult);
    }
}
