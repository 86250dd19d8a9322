package com.solrerio;

import com.solrerio.blesdk.obfuscated.BluetoothOperation;

public final class BluetoothResultMap {
    public static final int[] $SwitchMap$com$fossil$blesdk$obfuscated$BluetoothOperation$Result$Status = new int[BluetoothOperation.Result.Status.values().length];

    static {
        $SwitchMap$com$fossil$blesdk$obfuscated$BluetoothOperation$Result$Status[BluetoothOperation.Result.Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$fossil$blesdk$obfuscated$BluetoothOperation$Result$Status[BluetoothOperation.Result.Status.BLUETOOTH_OFF.ordinal()] = 2;
    }
}
