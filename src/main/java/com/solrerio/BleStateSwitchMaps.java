/*
 * Builds three ordinal-to-case tables for branching on device-connection enums: peripheral
 * connection state (four cases), bond requirement (two) and connection action (one). Each table is
 * sized by its enum's values() and filled in the static initializer. Any constant not assigned,
 * such as every connection action other than DISCONNECT, reads as 0.
 */
package com.solrerio;

import com.solrerio.blesdk.device.DeviceInformation;

public final class BleStateSwitchMaps {
    /**
     * Case numbers run 1 to 4 in the order DISCONNECTED, CONNECTING, CONNECTED, DISCONNECTING,
     * regardless of the enum's declaration order.
     */
    public static final int[] $SwitchMap$com$fossil$blesdk$obfuscated$GattClient$ConnectionState = new int[com.solrerio.blesdk.obfuscated.Peripheral.ConnectionState.values().length];
    public static final int[] $SwitchMap$com$fossil$blesdk$device$DeviceInformation$BondRequirement;
    public static final int[] $SwitchMap$com$fossil$blesdk$obfuscated$ConnectionAction;

    static {
        $SwitchMap$com$fossil$blesdk$obfuscated$GattClient$ConnectionState[com.solrerio.blesdk.obfuscated.Peripheral.ConnectionState.DISCONNECTED.ordinal()] = 1;
        $SwitchMap$com$fossil$blesdk$obfuscated$GattClient$ConnectionState[com.solrerio.blesdk.obfuscated.Peripheral.ConnectionState.CONNECTING.ordinal()] = 2;
        $SwitchMap$com$fossil$blesdk$obfuscated$GattClient$ConnectionState[com.solrerio.blesdk.obfuscated.Peripheral.ConnectionState.CONNECTED.ordinal()] = 3;
        $SwitchMap$com$fossil$blesdk$obfuscated$GattClient$ConnectionState[com.solrerio.blesdk.obfuscated.Peripheral.ConnectionState.DISCONNECTING.ordinal()] = 4;
        // Each later table is allocated just before it is filled, so it is never read at a length
        // other than its enum's value count.
        $SwitchMap$com$fossil$blesdk$device$DeviceInformation$BondRequirement = new int[DeviceInformation.BondRequirement.values().length];
        $SwitchMap$com$fossil$blesdk$device$DeviceInformation$BondRequirement[DeviceInformation.BondRequirement.NO_REQUIRE.ordinal()] = 1;
        $SwitchMap$com$fossil$blesdk$device$DeviceInformation$BondRequirement[DeviceInformation.BondRequirement.REQUIRE.ordinal()] = 2;
        $SwitchMap$com$fossil$blesdk$obfuscated$ConnectionAction = new int[com.solrerio.blesdk.obfuscated.ConnectionAction.values().length];
        $SwitchMap$com$fossil$blesdk$obfuscated$ConnectionAction[com.solrerio.blesdk.obfuscated.ConnectionAction.DISCONNECT.ordinal()] = 1;
    }
}
