package com.solrerio;

import com.solrerio.blesdk.obfuscated.BaseRequest;
import com.solrerio.blesdk.obfuscated.BleChannel;
import com.solrerio.blesdk.obfuscated.BleDataField;
import com.solrerio.blesdk.obfuscated.BluetoothCommand;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.RequestId;

import org.json.JSONObject;

/**
 * Reads the model number characteristic from the target peripheral.
 */
public final class ReadModelNumberOperation extends BaseBleCommand {
    /**
     * Empty until onCommandResult has run, and getModelNumber returns that empty string before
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
        return new ReadCharacteristicCommand(BleChannel.TransferState.MODEL_NUMBER, getTargetPeripheral().getConnection());
    }

    public final String getModelNumber() {
        return this.modelNumber;
    }

    @Override
    public void onCommandResult(BluetoothCommand command) {
        jr4.b(command, "command");
        // The raw characteristic bytes are decoded with the charset at4.a.
        this.modelNumber = new String(((ReadCharacteristicCommand) command).getValue(), at4.a);
        // The logged response carries the decoded model number.
        addResponse(new BaseRequest.ResponseInfo(0L, null, null, JsonObjectExtKt.putLoggable(new JSONObject(), BleDataField.MODEL_NUMBER, this.modelNumber), 7, null));
    }
}
