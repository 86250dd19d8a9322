/*
 * Lookup table from Bluetooth CommandResult.ResultCode ordinals to case numbers 1 to 10, used by
 * switch statements.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.BluetoothCommand;

public final class ResultCodeSwitchMap {
    /**
     * Sized to the number of enum constants, so every ordinal is a valid index. Codes not assigned
     * below stay 0 and fall to a switch's default branch.
     */
    public static final int[] ORDINALS = new int[BluetoothCommand.CommandResult.ResultCode.values().length];

    static {
        // Example: a switch over SUCCESS reads ORDINALS[SUCCESS.ordinal()], gets 1, and takes case
        // 1.
        ORDINALS[BluetoothCommand.CommandResult.ResultCode.SUCCESS.ordinal()] = 1;
        ORDINALS[BluetoothCommand.CommandResult.ResultCode.INTERRUPTED.ordinal()] = 2;
        ORDINALS[BluetoothCommand.CommandResult.ResultCode.INTERRUPTED_BECAUSE_OF_REQUEST_TIME_OUT.ordinal()] = 3;
        ORDINALS[BluetoothCommand.CommandResult.ResultCode.CONNECTION_DROPPED.ordinal()] = 4;
        ORDINALS[BluetoothCommand.CommandResult.ResultCode.BLUETOOTH_OFF.ordinal()] = 5;
        ORDINALS[BluetoothCommand.CommandResult.ResultCode.HID_PROXY_NOT_CONNECTED.ordinal()] = 6;
        ORDINALS[BluetoothCommand.CommandResult.ResultCode.HID_FAIL_TO_INVOKE_PRIVATE_METHOD.ordinal()] = 7;
        ORDINALS[BluetoothCommand.CommandResult.ResultCode.HID_INPUT_DEVICE_DISABLED.ordinal()] = 8;
        ORDINALS[BluetoothCommand.CommandResult.ResultCode.HID_UNKNOWN_ERROR.ordinal()] = 9;
        ORDINALS[BluetoothCommand.CommandResult.ResultCode.GATT_ERROR.ordinal()] = 10;
    }
}
