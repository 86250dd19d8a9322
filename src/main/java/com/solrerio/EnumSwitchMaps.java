package com.solrerio;

import com.solrerio.blesdk.model.enumerate.CommuteTimeWatchAppAction;
import com.solrerio.blesdk.model.microapp.enumerate.MicroAppId;
import com.solrerio.blesdk.model.microapp.enumerate.MicroAppVariantId;
import com.solrerio.blesdk.obfuscated.DeviceEventId;
import com.solrerio.blesdk.obfuscated.FileHandle;

/**
 * Each array maps an enum constant's ordinal to a case key starting at 1. Constants without a key
 * stay 0.
 */
public final class EnumSwitchMaps {
    /**
     * This array is created in its declaration, which runs before the static block. The others are
     * created inside the block before their first write.
     */
    public static final int[] $SwitchMap$com$fossil$blesdk$obfuscated$FileHandle = new int[FileHandle.values().length];
    public static final int[] $SwitchMap$com$fossil$blesdk$model$microapp$enumerate$MicroAppVariantId;
    public static final int[] $SwitchMap$com$fossil$blesdk$model$microapp$enumerate$MicroAppId;
    public static final int[] $SwitchMap$com$fossil$blesdk$obfuscated$DeviceEventId;
    public static final int[] $SwitchMap$com$fossil$blesdk$model$enumerate$CommuteTimeWatchAppAction;

    static {
        // Keys run densely from 1 to the number listed: 19 for FileHandle, 11 for DeviceEventId
        // and 2 for each of the rest. Sizing from values().length at class load covers every
        // constant, including ones given no key. Reordering constants is harmless because ordinals
        // are read at run time. A constant missing from its enum at run time throws
        // NoSuchFieldError here, and the whole class then fails to initialize.
        $SwitchMap$com$fossil$blesdk$obfuscated$FileHandle[FileHandle.HARDWARE_LOG.ordinal()] = 1;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileHandle[FileHandle.ALARM.ordinal()] = 2;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileHandle[FileHandle.ACTIVITY_FILE.ordinal()] = 3;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileHandle[FileHandle.NOTIFICATION_FILTER.ordinal()] = 4;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileHandle[FileHandle.DEVICE_CONFIG.ordinal()] = 5;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileHandle[FileHandle.DATA_COLLECTION_FILE.ordinal()] = 6;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileHandle[FileHandle.OTA.ordinal()] = 7;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileHandle[FileHandle.FONT.ordinal()] = 8;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileHandle[FileHandle.MUSIC_CONTROL.ordinal()] = 9;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileHandle[FileHandle.UI_SCRIPT.ordinal()] = 10;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileHandle[FileHandle.ASSET.ordinal()] = 11;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileHandle[FileHandle.NOTIFICATION.ordinal()] = 12;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileHandle[FileHandle.DEVICE_INFO.ordinal()] = 13;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileHandle[FileHandle.ALL_FILE.ordinal()] = 14;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileHandle[FileHandle.MICRO_APP.ordinal()] = 15;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileHandle[FileHandle.WATCH_PARAMETERS_FILE.ordinal()] = 16;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileHandle[FileHandle.UI_PACKAGE_FILE.ordinal()] = 17;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileHandle[FileHandle.LUTS_FILE.ordinal()] = 18;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileHandle[FileHandle.RATE_FILE.ordinal()] = 19;
        $SwitchMap$com$fossil$blesdk$model$microapp$enumerate$MicroAppVariantId = new int[MicroAppVariantId.values().length];
        $SwitchMap$com$fossil$blesdk$model$microapp$enumerate$MicroAppVariantId[MicroAppVariantId.ETA.ordinal()] = 1;
        $SwitchMap$com$fossil$blesdk$model$microapp$enumerate$MicroAppVariantId[MicroAppVariantId.TRAVEL.ordinal()] = 2;
        $SwitchMap$com$fossil$blesdk$model$microapp$enumerate$MicroAppId = new int[MicroAppId.values().length];
        $SwitchMap$com$fossil$blesdk$model$microapp$enumerate$MicroAppId[MicroAppId.COMMUTE_TIME.ordinal()] = 1;
        $SwitchMap$com$fossil$blesdk$model$microapp$enumerate$MicroAppId[MicroAppId.RING_PHONE.ordinal()] = 2;
        $SwitchMap$com$fossil$blesdk$obfuscated$DeviceEventId = new int[DeviceEventId.values().length];
        $SwitchMap$com$fossil$blesdk$obfuscated$DeviceEventId[DeviceEventId.JSON_FILE_EVENT.ordinal()] = 1;
        $SwitchMap$com$fossil$blesdk$obfuscated$DeviceEventId[DeviceEventId.HEARTBEAT_EVENT.ordinal()] = 2;
        $SwitchMap$com$fossil$blesdk$obfuscated$DeviceEventId[DeviceEventId.SERVICE_CHANGE_EVENT.ordinal()] = 3;
        $SwitchMap$com$fossil$blesdk$obfuscated$DeviceEventId[DeviceEventId.CONNECTION_PARAM_CHANGE_EVENT.ordinal()] = 4;
        $SwitchMap$com$fossil$blesdk$obfuscated$DeviceEventId[DeviceEventId.APP_NOTIFICATION_EVENT.ordinal()] = 5;
        $SwitchMap$com$fossil$blesdk$obfuscated$DeviceEventId[DeviceEventId.MUSIC_EVENT.ordinal()] = 6;
        $SwitchMap$com$fossil$blesdk$obfuscated$DeviceEventId[DeviceEventId.BACKGROUND_SYNC_EVENT.ordinal()] = 7;
        $SwitchMap$com$fossil$blesdk$obfuscated$DeviceEventId[DeviceEventId.MICRO_APP_EVENT.ordinal()] = 8;
        $SwitchMap$com$fossil$blesdk$obfuscated$DeviceEventId[DeviceEventId.TIME_SYNC_EVENT.ordinal()] = 9;
        $SwitchMap$com$fossil$blesdk$obfuscated$DeviceEventId[DeviceEventId.AUTHENTICATION_REQUEST_EVENT.ordinal()] = 10;
        $SwitchMap$com$fossil$blesdk$obfuscated$DeviceEventId[DeviceEventId.BATTERY_EVENT.ordinal()] = 11;
        $SwitchMap$com$fossil$blesdk$model$enumerate$CommuteTimeWatchAppAction = new int[CommuteTimeWatchAppAction.values().length];
        $SwitchMap$com$fossil$blesdk$model$enumerate$CommuteTimeWatchAppAction[CommuteTimeWatchAppAction.START.ordinal()] = 1;
        $SwitchMap$com$fossil$blesdk$model$enumerate$CommuteTimeWatchAppAction[CommuteTimeWatchAppAction.STOP.ordinal()] = 2;
    }
}
