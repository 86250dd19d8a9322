/*
 * Asks the peripheral to drop its bond and turns the bond-state result that comes back into this
 * command's result. execute starts the removal; matchesResult picks out the bond results that
 * belong to it; onGattResult records the new state and then sets the result code from the GATT
 * status and that state.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.BluetoothCommand;
import com.solrerio.blesdk.obfuscated.CommandId;
import com.solrerio.blesdk.obfuscated.CommandListener;
import com.solrerio.blesdk.obfuscated.GattResult;
import com.solrerio.blesdk.obfuscated.Peripheral;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveBondBluetoothCommand extends BluetoothCommand {
    public Peripheral.BondState bondState;

    public RemoveBondBluetoothCommand(Peripheral.GattCallbackProvider bluetoothGattOperationCallbackProvider) {
        super(CommandId.REMOVE_BOND, bluetoothGattOperationCallbackProvider);
        // Holds BOND_NONE until onResultReceived overwrites it with the state a matching result
        // reports.
        this.bondState = Peripheral.BondState.BOND_NONE;
    }

    @Override
    public void execute(Peripheral peripheral) {
        Intrinsics.checkParameterIsNotNull(peripheral, "peripheral");
        peripheral.removeBond();
    }

    public final Peripheral.BondState getNewBondState() {
        return this.bondState;
    }

    @Override
    public CommandListener<GattResult> getOperationQueue() {
        return getCallbackProvider().getOperationQueue();
    }

    @Override
    public boolean matchesResult(GattResult gattResult) {
        Intrinsics.checkParameterIsNotNull(gattResult, "gattOperationResult");
        // Only a bond result whose new state is BONDED or BOND_NONE is taken as this command's
        // answer; any other bond state does not match.
        return (gattResult instanceof GattBondResult) && (((GattBondResult) gattResult).getNewBondState() == Peripheral.BondState.BONDED || ((GattBondResult) gattResult).getNewBondState() == Peripheral.BondState.BOND_NONE);
    }

    @Override
    public void onResultReceived(GattResult gattResult) {
        Intrinsics.checkParameterIsNotNull(gattResult, "gattOperationResult");
        // The cast assumes a GattBondResult, the only kind matchesResult accepts.
        this.bondState = ((GattBondResult) gattResult).getNewBondState();
    }

    @Override
    public void onGattResult(GattResult gattResult) {
        CommandResult commandResult;
        Intrinsics.checkParameterIsNotNull(gattResult, "gattOperationResult");
        // The state must be stored first, because the success branch below decides by bondState.
        onResultReceived(gattResult);
        if (gattResult.getGattResult().getResultCode() == GattResult.GattResultDetail.GattStatus.SUCCESS) {
            // A successful GATT status alone is not enough: success with BOND_NONE gives SUCCESS,
            // while success that leaves the device BONDED gives UNEXPECTED_RESULT.
            if (this.bondState == Peripheral.BondState.BOND_NONE) {
                commandResult = getResult().copy(getResult().getCommandId(), CommandResult.ResultCode.SUCCESS, getResult().getGattResult());
            } else {
                commandResult = getResult().copy(getResult().getCommandId(), CommandResult.ResultCode.UNEXPECTED_RESULT, getResult().getGattResult());
            }
        } else {
            // On a failed status the command id is kept, but the result code and GATT detail come
            // from fromGattResult.
            BluetoothCommand.CommandResult.Companion companion = BluetoothCommand.CommandResult.Companion;
            GattResult.GattResultDetail gattResultDetail = gattResult.getGattResult();
            CommandResult fromGattResult = companion.fromGattResult(gattResultDetail);
            commandResult = getResult().copy(getResult().getCommandId(), fromGattResult.getResultCode(), fromGattResult.getGattResult());
        }
        setResult(commandResult);
    }
}
