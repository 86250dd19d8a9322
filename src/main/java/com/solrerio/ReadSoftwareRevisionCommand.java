/*
 * BLE command that reads the software revision characteristic and keeps it as text. createResult
 * builds the characteristic read over the peripheral's GATT connection. Once that read is sent,
 * onCommandSent decodes its bytes with the default charset, stores the string and records a
 * response entry that carries it as loggable JSON.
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

public final class ReadSoftwareRevisionCommand extends BaseBleCommand {

    public String softwareRevision;

    public ReadSoftwareRevisionCommand(Peripheral peripheral) {
        super(RequestId.READ_SOFTWARE_REVISION, peripheral);
        // Empty until onCommandSent runs, so response JSON logged before then shows an empty
        // revision.
        this.softwareRevision = "";
    }

    @Override
    public BluetoothCommand createResult() {
        return new ReadCharacteristicCommand(BleChannel.TransferState.SOFTWARE_REVISION, getPeripheral().getBluetoothGatt());
    }

    public final String getSoftwareRevision() {
        return this.softwareRevision;
    }

    @Override
    public JSONObject getResponseJson() {
        return JSONObjectExtKt.putLoggable(super.getResponseJson(), BleDataField.SOFTWARE_REVISION, this.softwareRevision);
    }

    @Override
    public void onCommandSent(BluetoothCommand bluetoothCommand) {
        Intrinsics.checkParameterIsNotNull(bluetoothCommand, "command");
        // The cast expects the command built by createResult; any other command type throws
        // ClassCastException.
        this.softwareRevision = new String(((ReadCharacteristicCommand) bluetoothCommand).getValue(), EncodingConstants.DEFAULT_CHARSET);
        // The response entry holds the current time and an empty byte array; the decoded revision
        // appears only in its JSON.
        addResponse(new BaseRequest.ResponseInfo(System.currentTimeMillis(), null, new byte[0], JSONObjectExtKt.putLoggable(new JSONObject(), BleDataField.SOFTWARE_REVISION, this.softwareRevision)));
    }
}
