/*
 * Device request that sends the legacy OTA reset command to a peripheral and decides its result
 * from the next connection-state change. onCommandSent records that the command went out.
 * onConnectionStateChanged reads that flag together with the disconnect reason to choose between
 * keeping the current result and reporting a dropped connection. Any change other than a
 * disconnect is reported as an unknown error.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.BaseRequest;
import com.solrerio.blesdk.obfuscated.BluetoothCommand;
import com.solrerio.blesdk.obfuscated.DeviceCommandRequest;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.RequestId;
import kotlin.jvm.internal.Intrinsics;

public final class LegacyOtaResetTask extends MeasurementRequest {
    /**
     * Set once the reset command has been written to the device.
     */
    public boolean commandSent;

    public LegacyOtaResetTask(Peripheral peripheral) {
        super(DeviceCommandRequest.LEGACY_OTA_RESET, RequestId.LEGACY_OTA_RESET, peripheral, 0, 8, null);
        Intrinsics.checkParameterIsNotNull(peripheral, "peripheral");
    }

    @Override
    public void onConnectionStateChanged(StateChangeEvent connectionStateChangedNotification) {
        Intrinsics.checkParameterIsNotNull(connectionStateChangedNotification, "connectionStateChangedNotification");
        if (connectionStateChangedNotification.getNewState() == Peripheral.ConnectionState.DISCONNECTED) {
            // A disconnect counts as success for status 19 or once the command has gone out.
            if (connectionStateChangedNotification.getReason() != 19 && !isCommandSent()) {
                replaceResult(getResult().copy(getResult().getRequestId(), BaseRequest.RequestResult.ResultCode.CONNECTION_DROPPED, getResult().getCommandResult(), getResult().getResponseStatus()));
                return;
            }
            replaceResult(getResult());
            return;
        }
        // Any new state other than DISCONNECTED replaces the result code with UNKNOWN_ERROR and
        // keeps the other fields.
        replaceResult(getResult().copy(getResult().getRequestId(), BaseRequest.RequestResult.ResultCode.UNKNOWN_ERROR, getResult().getCommandResult(), getResult().getResponseStatus()));
    }

    @Override
    public void onCommandSent(BluetoothCommand command) {
        // The flag is set before the base class handles the event, so it is already true when that
        // handling runs.
        this.commandSent = true;
        super.onCommandSent(command);
    }

    public final boolean isCommandSent() {
        return this.commandSent;
    }
}
