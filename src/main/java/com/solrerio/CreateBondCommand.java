/*
 * A BLE request that bonds with a peripheral: it builds a BondCommand for the peripheral's device,
 * then, once that command is sent, records the resulting bond state as its response. Request logs
 * carry the bond state before bonding, and response logs carry the state after.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.BaseRequest.ResponseInfo;
import com.solrerio.blesdk.obfuscated.BleDataField;
import com.solrerio.blesdk.obfuscated.BluetoothCommand;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.Peripheral.BondState;
import com.solrerio.blesdk.obfuscated.RequestId;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public final class CreateBondCommand extends BaseBleCommand {
    /**
     * Starts as BOND_NONE and is only updated in onCommandSent, so response JSON built before then
     * reports BOND_NONE.
     */
    public BondState bondState;
    public long timeoutMs;

    @Override
    public long getTimeoutInMs() {
        return this.timeoutMs;
    }

    public CreateBondCommand(Peripheral peripheral) {
        super(RequestId.CREATE_BOND, peripheral);
        Intrinsics.checkParameterIsNotNull(peripheral, "peripheral");
        // Default timeout is 10000 ms (10 s); setTimeoutInMs replaces it for this instance.
        this.timeoutMs = 10000;
        this.bondState = BondState.BOND_NONE;
    }

    @Override
    public BluetoothCommand createResult() {
        return new BondCommand(getPeripheral().getDevice());
    }

    public final BondState getBondState() {
        return this.bondState;
    }

    @Override
    public JSONObject getRequestJson() {
        // Reads the peripheral's live bond state at the moment of logging, not the stored field.
        return JsonObjectExtKt.putLoggable(super.getRequestJson(), BleDataField.CURRENT_BOND_STATE, getPeripheral().getBondState().getLogName());
    }

    @Override
    public void setTimeoutInMs(long timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    @Override
    public JSONObject getResponseJson() {
        return JsonObjectExtKt.putLoggable(super.getResponseJson(), BleDataField.NEW_BOND_STATE, this.bondState.getLogName());
    }

    @Override
    public void onCommandSent(BluetoothCommand bluetoothCommand) {
        Intrinsics.checkParameterIsNotNull(bluetoothCommand, "command");
        // The cast assumes the sent command is the BondCommand made by createResult; any other
        // type throws ClassCastException.
        BondCommand bondCommand = (BondCommand) bluetoothCommand;
        this.bondState = bondCommand.getBondState();
        // The recorded response has an empty payload and a timestamp taken at this moment.
        addResponse(new ResponseInfo(System.currentTimeMillis(), null, new byte[0], JsonObjectExtKt.putLoggable(new JSONObject(), BleDataField.NEW_BOND_STATE, this.bondState.getLogName())));
    }
}
