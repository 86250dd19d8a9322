/*
 * Runs a peripheral request in which each command result is recorded as a success: once the parent
 * class has handled a command, the stored result is rebuilt with its code set to SUCCESS.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.BaseRequest;
import com.solrerio.blesdk.obfuscated.BluetoothCommand;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.RequestId;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseBleCommand extends PeripheralRequest {
    public BaseBleCommand(RequestId requestId, Peripheral peripheral) {
        super(requestId, peripheral, 0, 4, null);
        Intrinsics.checkParameterIsNotNull(requestId, "");
        Intrinsics.checkParameterIsNotNull(peripheral, "peripheral");
    }

    @Override
    public void onCommandResult(BluetoothCommand bluetoothCommand) {
        Intrinsics.checkParameterIsNotNull(bluetoothCommand, "command");
        super.onCommandResult(bluetoothCommand);
        BaseRequest.RequestResult result = getResult();
        replaceResult(result.copy(result.getRequestId(), BaseRequest.RequestResult.ResultCode.SUCCESS, result.getCommandResult(), result.getResponseStatus()));
    }
}
