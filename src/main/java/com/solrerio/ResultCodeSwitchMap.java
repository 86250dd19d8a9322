package com.solrerio;

import com.solrerio.blesdk.obfuscated.BluetoothCommand;

public final class ResultCodeSwitchMap {
    public static final int[] ORDINALS = new int[BluetoothCommand.Result.ResultCode.values().length];

    static {
        ORDINALS[BluetoothCommand.Result.ResultCode.SUCCESS.ordinal()] = 1;
        ORDINALS[BluetoothCommand.Result.ResultCode.INTERRUPTED.ordinal()] = 2;
        ORDINALS[BluetoothCommand.Result.ResultCode.INTERRUPTED_BECAUSE_OF_REQUEST_TIME_OUT.ordinal()] = 3;
        ORDINALS[BluetoothCommand.Result.ResultCode.CONNECTION_DROPPED.ordinal()] = 4;
        ORDINALS[BluetoothCommand.Result.ResultCode.BLUETOOTH_OFF.ordinal()] = 5;
        ORDINALS[BluetoothCommand.Result.ResultCode.HID_PROXY_NOT_CONNECTED.ordinal()] = 6;
        ORDINALS[BluetoothCommand.Result.ResultCode.HID_FAIL_TO_INVOKE_PRIVATE_METHOD.ordinal()] = 7;
        ORDINALS[BluetoothCommand.Result.ResultCode.HID_INPUT_DEVICE_DISABLED.ordinal()] = 8;
        ORDINALS[BluetoothCommand.Result.ResultCode.HID_UNKNOWN_ERROR.ordinal()] = 9;
        ORDINALS[BluetoothCommand.Result.ResultCode.GATT_ERROR.ordinal()] = 10;
    }
}
