/*
 * A BLE request that removes the bond with a peripheral. createResult builds the low-level command
 * for the device. onCommandSent reads the resulting bond state from that command and records it as
 * a response. The JSON methods log the bond state before and after the request. newBondState stays
 * BOND_NONE until onCommandSent runs.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.BaseRequest;
import com.solrerio.blesdk.obfuscated.BleDataField;
import com.solrerio.blesdk.obfuscated.BluetoothCommand;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.RequestId;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public final class RemoveBondCommand extends BaseBleCommand {
    public Peripheral.BondState newBondState = Peripheral.BondState.BOND_NONE;
    /**
     * 10,000 ms by default; setTimeoutInMs replaces it.
     */
    public long timeout = 10000L;

    public RemoveBondCommand(Peripheral peripheral) {
        super(RequestId.REMOVE_BOND, peripheral);
        Intrinsics.checkParameterIsNotNull(peripheral, "peripheral");
    }

    @Override
    public BluetoothCommand createResult() {
        return new RemoveBondBluetoothCommand(getPeripheral().getDevice());
    }

    @Override
    public JSONObject getRequestJson() {
        // The current bond state is read from the peripheral at the moment this JSON is built.
        return JsonObjectExtKt.putLoggable(super.getRequestJson(), BleDataField.CURRENT_BOND_STATE, getPeripheral().getBondState().getLogName());
    }

    @Override
    public JSONObject getResponseJson() {
        return JsonObjectExtKt.putLoggable(super.getResponseJson(), BleDataField.NEW_BOND_STATE, this.newBondState.getLogName());
    }

    @Override
    public long getTimeoutInMs() {
        return this.timeout;
    }

    @Override
    public void onCommandSent(BluetoothCommand command) {
        Intrinsics.checkParameterIsNotNull(command, "command");
        // The cast succeeds only for a RemoveBondBluetoothCommand, which is the type createResult
        // builds; any other type throws ClassCastException.
        this.newBondState = ((RemoveBondBluetoothCommand) command).getNewBondState();
        // The recorded response holds the current time, a null second argument, an empty byte
        // array and a JSON object with the new bond state.
        addResponse(new BaseRequest.ResponseInfo(System.currentTimeMillis(), null, new byte[0], JsonObjectExtKt.putLoggable(new JSONObject(), BleDataField.NEW_BOND_STATE, this.newBondState.getLogName())));
    }

    @Override
    public void setTimeoutInMs(long timeout) {
        this.timeout = timeout;
    }
}
