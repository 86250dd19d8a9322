/*
 * Reads a peripheral's model number as a BLE request. createResult builds a read of the
 * MODEL_NUMBER characteristic on the peripheral's connection. onCommandSent turns the returned
 * bytes into modelNumber and records a response. getRequestJson logs the current value, which is
 * empty before the read finishes.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.BaseRequest;
import com.solrerio.blesdk.obfuscated.BleChannel;
import com.solrerio.blesdk.obfuscated.BleDataField;
import com.solrerio.blesdk.obfuscated.BluetoothCommand;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.RequestId;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public final class ReadModelNumberOperation extends BaseBleCommand {
    /**
     * Empty until onCommandSent has run, and getModelNumber returns that empty string before
     * then.
     */
    public String modelNumber = "";

    public ReadModelNumberOperation(Peripheral peripheral) {
        super(RequestId.READ_MODEL_NUMBER, peripheral);
    }

    @Override
    public JSONObject getRequestJson() {
        return JsonObjectExtKt.putLoggable(super.getRequestJson(), BleDataField.MODEL_NUMBER, this.modelNumber);
    }

    @Override
    public BluetoothCommand createResult() {
        return new ReadCharacteristicCommand(BleChannel.TransferState.MODEL_NUMBER, getPeripheral().getConnection());
    }

    public final String getModelNumber() {
        return this.modelNumber;
    }

    @Override
    public void onCommandSent(BluetoothCommand command) {
        // The command is cast to ReadCharacteristicCommand below, which is what createResult
        // builds. Any other command type would throw ClassCastException.
        Intrinsics.checkParameterIsNotNull(command, "command");
        // The raw characteristic bytes are decoded as UTF-8.
        this.modelNumber = new String(((ReadCharacteristicCommand) command).getValue(), EncodingConstants.DEFAULT_CHARSET);
        // The response carries the current time, no request object, an empty byte payload and JSON
        // holding the decoded model number.
        addResponse(new BaseRequest.ResponseInfo(System.currentTimeMillis(), null, new byte[0], JsonObjectExtKt.putLoggable(new JSONObject(), BleDataField.MODEL_NUMBER, this.modelNumber)));
    }
}
