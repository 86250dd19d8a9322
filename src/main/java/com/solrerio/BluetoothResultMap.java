/*
 * Translates GattStatus constants into small case numbers, indexed by enum ordinal, so switch
 * statements can branch on them. SUCCESS maps to 1, BLUETOOTH_OFF maps to 2, and every other
 * status keeps the default 0.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.GattResult;

public final class BluetoothResultMap {
    /**
     * Sized to the number of GattStatus constants, so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$com$fossil$blesdk$obfuscated$BluetoothOperation$Result$Status = new int[GattResult.GattResultDetail.GattStatus.values().length];

    static {
        $SwitchMap$com$fossil$blesdk$obfuscated$BluetoothOperation$Result$Status[GattResult.GattResultDetail.GattStatus.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$fossil$blesdk$obfuscated$BluetoothOperation$Result$Status[GattResult.GattResultDetail.GattStatus.BLUETOOTH_OFF.ordinal()] = 2;
    }
}
