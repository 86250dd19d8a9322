/*
 * Builds two lookup tables, each indexed by the ordinal of a BleChannel.TransferState constant,
 * that turn an enum value into a case number from 1 to 10. Both arrays are sized from
 * values().length and filled once in the static initializer when the class is first loaded.
 * Constants not listed keep the default 0, which is outside the 1 to 10 range. The two tables
 * number the same ten constants in different orders, so each must be read only by the code that
 * expects its numbering.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.BleChannel;

public final class DeviceInfoKeySwitchMap {
    /**
     * In this table, MODEL_NUMBER through FTD_1 get 1 to 8, AUTHENTICATION gets 9 and ASYNC gets
     * 10.
     */
    public static final int[] $SwitchMap$com$fossil$blesdk$obfuscated$GattCharacteristic$CharacteristicId = new int[BleChannel.TransferState.values().length];
    /**
     * This is a blank final, so Java requires the static block to assign it exactly once, which it
     * does where the array is allocated.
     */
    public static final int[] $SwitchMap$com$fossil$blesdk$obfuscated$GattCharacteristic$CharacteristicId$;

    static {
        // Indexing by ordinal means the slots follow the enum's current order, because the table
        // is rebuilt at class load.
        $SwitchMap$com$fossil$blesdk$obfuscated$GattCharacteristic$CharacteristicId[BleChannel.TransferState.MODEL_NUMBER.ordinal()] = 1;
        $SwitchMap$com$fossil$blesdk$obfuscated$GattCharacteristic$CharacteristicId[BleChannel.TransferState.SERIAL_NUMBER.ordinal()] = 2;
        $SwitchMap$com$fossil$blesdk$obfuscated$GattCharacteristic$CharacteristicId[BleChannel.TransferState.FIRMWARE_VERSION.ordinal()] = 3;
        $SwitchMap$com$fossil$blesdk$obfuscated$GattCharacteristic$CharacteristicId[BleChannel.TransferState.SOFTWARE_REVISION.ordinal()] = 4;
        $SwitchMap$com$fossil$blesdk$obfuscated$GattCharacteristic$CharacteristicId[BleChannel.TransferState.DC.ordinal()] = 5;
        $SwitchMap$com$fossil$blesdk$obfuscated$GattCharacteristic$CharacteristicId[BleChannel.TransferState.FTC.ordinal()] = 6;
        $SwitchMap$com$fossil$blesdk$obfuscated$GattCharacteristic$CharacteristicId[BleChannel.TransferState.FTD.ordinal()] = 7;
        $SwitchMap$com$fossil$blesdk$obfuscated$GattCharacteristic$CharacteristicId[BleChannel.TransferState.FTD_1.ordinal()] = 8;
        $SwitchMap$com$fossil$blesdk$obfuscated$GattCharacteristic$CharacteristicId[BleChannel.TransferState.AUTHENTICATION.ordinal()] = 9;
        $SwitchMap$com$fossil$blesdk$obfuscated$GattCharacteristic$CharacteristicId[BleChannel.TransferState.ASYNC.ordinal()] = 10;
        // This table is sized the same way, but ASYNC gets 7, which moves FTD, FTD_1 and
        // AUTHENTICATION to 8, 9 and 10.
        $SwitchMap$com$fossil$blesdk$obfuscated$GattCharacteristic$CharacteristicId$ = new int[BleChannel.TransferState.values().length];
        $SwitchMap$com$fossil$blesdk$obfuscated$GattCharacteristic$CharacteristicId$[BleChannel.TransferState.MODEL_NUMBER.ordinal()] = 1;
        $SwitchMap$com$fossil$blesdk$obfuscated$GattCharacteristic$CharacteristicId$[BleChannel.TransferState.SERIAL_NUMBER.ordinal()] = 2;
        $SwitchMap$com$fossil$blesdk$obfuscated$GattCharacteristic$CharacteristicId$[BleChannel.TransferState.FIRMWARE_VERSION.ordinal()] = 3;
        $SwitchMap$com$fossil$blesdk$obfuscated$GattCharacteristic$CharacteristicId$[BleChannel.TransferState.SOFTWARE_REVISION.ordinal()] = 4;
        $SwitchMap$com$fossil$blesdk$obfuscated$GattCharacteristic$CharacteristicId$[BleChannel.TransferState.DC.ordinal()] = 5;
        $SwitchMap$com$fossil$blesdk$obfuscated$GattCharacteristic$CharacteristicId$[BleChannel.TransferState.FTC.ordinal()] = 6;
        $SwitchMap$com$fossil$blesdk$obfuscated$GattCharacteristic$CharacteristicId$[BleChannel.TransferState.ASYNC.ordinal()] = 7;
        $SwitchMap$com$fossil$blesdk$obfuscated$GattCharacteristic$CharacteristicId$[BleChannel.TransferState.FTD.ordinal()] = 8;
        $SwitchMap$com$fossil$blesdk$obfuscated$GattCharacteristic$CharacteristicId$[BleChannel.TransferState.FTD_1.ordinal()] = 9;
        $SwitchMap$com$fossil$blesdk$obfuscated$GattCharacteristic$CharacteristicId$[BleChannel.TransferState.AUTHENTICATION.ordinal()] = 10;
    }
}
