package com.solrerio;

import com.solrerio.blesdk.obfuscated.BleChannel;
import com.solrerio.blesdk.obfuscated.BleDataField;
import com.solrerio.blesdk.obfuscated.BluetoothCommand;
import com.solrerio.blesdk.obfuscated.CommandId;
import com.solrerio.blesdk.obfuscated.CommandListener;
import com.solrerio.blesdk.obfuscated.GattResult;
import com.solrerio.blesdk.obfuscated.Peripheral;

import org.json.JSONObject;

/**
 * A command on one channel's characteristic. While it waits for the device's answer to what it
 * sent, a stop lets the answer still arrive before it finishes.
 */
public abstract class CharacteristicOperation extends BluetoothCommand {
    private final BleChannel.TransferState characteristicId;
    private boolean awaitingResponse;

    protected CharacteristicOperation(CommandId commandId, BleChannel.TransferState characteristicId,
            Peripheral.GattCallbackProvider callbackProvider) {
        super(commandId, callbackProvider);
        this.characteristicId = characteristicId;
    }

    public final BleChannel.TransferState getCharacteristicId() {
        return characteristicId;
    }

    public final void setAwaitingResponse(boolean awaitingResponse) {
        this.awaitingResponse = awaitingResponse;
    }

    /** Marks the command as sent: from now on it waits for the answer. */
    public final void setStarted(boolean started) {
        setAwaitingResponse(started);
    }

    /** The log of the command; detailed logs may carry the data itself. */
    public JSONObject toJsonObject(boolean detailed) {
        return JsonObjectExtKt.putLoggable(super.describeJson(!detailed), BleDataField.CHARACTERISTIC, characteristicId.getLogName());
    }

    @Override
    public JSONObject describeJson(boolean confidential) {
        return toJsonObject(!confidential);
    }

    /** Whether the result is the answer to this command; a command overrides this or matchesResult. */
    public boolean isExpectedResult(GattResult gattResult) {
        return false;
    }

    @Override
    public boolean matchesResult(GattResult gattResult) {
        return isExpectedResult(gattResult);
    }

    public CommandListener<GattResult> getResultObservable() {
        return getCallbackProvider().getOperationQueue();
    }

    @Override
    public CommandListener<GattResult> getOperationQueue() {
        return getResultObservable();
    }

    @Override
    public boolean shouldDelayFinish() {
        return awaitingResponse;
    }
}
