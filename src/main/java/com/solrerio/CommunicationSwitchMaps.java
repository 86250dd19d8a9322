/*
 * Lookup tables that turn enum constants into small case numbers for switch statements elsewhere.
 * Each array is indexed by the constant's ordinal(), so a switch reads table[constant.ordinal()]
 * and branches on the stored number. Both tables are filled once, in the static block, when the
 * class is first loaded.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.DeviceFileType;
import com.solrerio.blesdk.obfuscated.RequestMethod;

public final class CommunicationSwitchMaps {

    /**
     * Sized to every RequestMethod constant: GET stores 1 and PUT stores 2, and any other method
     * keeps 0. For example, a PUT reads index PUT.ordinal() and gets case 2.
     */
    public static final int[] $SwitchMap$com$fossil$blesdk$obfuscated$RequestMethod = new int[RequestMethod.values().length];

    /**
     * Declared without an initializer and assigned in the static block, after the RequestMethod
     * entries are set.
     */
    public static final int[] $SwitchMap$com$fossil$blesdk$obfuscated$FileType;

    static {
        $SwitchMap$com$fossil$blesdk$obfuscated$RequestMethod[RequestMethod.GET.ordinal()] = 1;
        $SwitchMap$com$fossil$blesdk$obfuscated$RequestMethod[RequestMethod.PUT.ordinal()] = 2;
        // Sized to every DeviceFileType constant. The 19 listed get cases 1 to 19, and any other
        // constant stays 0 and takes the default branch.
        $SwitchMap$com$fossil$blesdk$obfuscated$FileType = new int[DeviceFileType.values().length];
        $SwitchMap$com$fossil$blesdk$obfuscated$FileType[DeviceFileType.OTA.ordinal()] = 1;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileType[DeviceFileType.ACTIVITY_FILE.ordinal()] = 2;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileType[DeviceFileType.DEVICE_INFO.ordinal()] = 3;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileType[DeviceFileType.HARDWARE_LOG.ordinal()] = 4;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileType[DeviceFileType.FONT.ordinal()] = 5;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileType[DeviceFileType.ALL_FILE.ordinal()] = 6;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileType[DeviceFileType.ASSET.ordinal()] = 7;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileType[DeviceFileType.DEVICE_CONFIG.ordinal()] = 8;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileType[DeviceFileType.ALARM.ordinal()] = 9;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileType[DeviceFileType.NOTIFICATION_FILTER.ordinal()] = 10;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileType[DeviceFileType.MUSIC_CONTROL.ordinal()] = 11;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileType[DeviceFileType.MICRO_APP.ordinal()] = 12;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileType[DeviceFileType.WATCH_PARAMETERS_FILE.ordinal()] = 13;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileType[DeviceFileType.UI_PACKAGE_FILE.ordinal()] = 14;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileType[DeviceFileType.NOTIFICATION.ordinal()] = 15;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileType[DeviceFileType.UI_SCRIPT.ordinal()] = 16;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileType[DeviceFileType.LUTS_FILE.ordinal()] = 17;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileType[DeviceFileType.RATE_FILE.ordinal()] = 18;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileType[DeviceFileType.DATA_COLLECTION_FILE.ordinal()] = 19;
    }
}
