package com.solrerio;

import com.solrerio.blesdk.obfuscated.FileType2;
import com.solrerio.blesdk.obfuscated.FileType;
import com.solrerio.blesdk.obfuscated.RequestMethod;

/**
 * Each table maps an enum constant's ordinal to the case number a switch uses, so reordering the
 * enums does not break those switches.
 */
public final class CommunicationSwitchMaps {

    public static final int[] $SwitchMap$com$fossil$blesdk$obfuscated$RequestMethod = new int[RequestMethod.values().length];

    public static final int[] $SwitchMap$com$fossil$blesdk$obfuscated$FileType;

    static {
        $SwitchMap$com$fossil$blesdk$obfuscated$RequestMethod[RequestMethod.GET.ordinal()] = 1;
        $SwitchMap$com$fossil$blesdk$obfuscated$RequestMethod[RequestMethod.PUT.ordinal()] = 2;
        // Sized to every FileType constant. The 19 listed get cases 1 to 19, and any other
        // constant stays 0 and takes the default branch.
        $SwitchMap$com$fossil$blesdk$obfuscated$FileType = new int[FileType.values().length];
        $SwitchMap$com$fossil$blesdk$obfuscated$FileType[FileType2.OTA.ordinal()] = 1;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileType[FileType.ACTIVITY_FILE.ordinal()] = 2;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileType[FileType2.DEVICE_INFO.ordinal()] = 3;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileType[FileType.HARDWARE_LOG.ordinal()] = 4;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileType[FileType2.FONT.ordinal()] = 5;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileType[FileType2.ALL_FILE.ordinal()] = 6;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileType[FileType2.ASSET.ordinal()] = 7;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileType[FileType2.DEVICE_CONFIG.ordinal()] = 8;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileType[FileType2.ALARM.ordinal()] = 9;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileType[FileType2.NOTIFICATION_FILTER.ordinal()] = 10;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileType[FileType2.MUSIC_CONTROL.ordinal()] = 11;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileType[FileType2.MICRO_APP.ordinal()] = 12;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileType[FileType2.WATCH_PARAMETERS_FILE.ordinal()] = 13;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileType[FileType2.UI_PACKAGE_FILE.ordinal()] = 14;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileType[FileType2.NOTIFICATION.ordinal()] = 15;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileType[FileType2.UI_SCRIPT.ordinal()] = 16;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileType[FileType2.LUTS_FILE.ordinal()] = 17;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileType[FileType2.RATE_FILE.ordinal()] = 18;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileType[FileType2.DATA_COLLECTION_FILE.ordinal()] = 19;
    }
}
