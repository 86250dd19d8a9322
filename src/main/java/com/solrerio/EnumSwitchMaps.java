/*
 * Lookup tables that turn an enum constant into a small case number through its ordinal. Each
 * array is sized by values().length of its enum, so every ordinal is a valid index. Listed
 * constants get numbers counting up from 1 in listing order; any constant not listed keeps the
 * array default of 0, which a switch reading the table falls through to its default branch.
 * Example: DeviceFileType.ALARM reads 2 and MicroAppId.RING_PHONE reads 2, each number meaning
 * something only within its own table. The static block fills all five tables when the class is
 * first used.
 */
package com.solrerio;

import com.solrerio.blesdk.model.enumerate.CommuteTimeWatchAppAction;
import com.solrerio.blesdk.model.microapp.enumerate.MicroAppId;
import com.solrerio.blesdk.model.microapp.enumerate.MicroAppVariantId;
import com.solrerio.blesdk.obfuscated.EventType;
import com.solrerio.blesdk.obfuscated.DeviceFileType;

public final class EnumSwitchMaps {
    /**
     * Despite its name, this table is sized and indexed by DeviceFileType; it is allocated here,
     * before the static block writes to it.
     */
    public static final int[] $SwitchMap$com$fossil$blesdk$obfuscated$FileHandle = new int[DeviceFileType.values().length];
    public static final int[] $SwitchMap$com$fossil$blesdk$model$microapp$enumerate$MicroAppVariantId;
    public static final int[] $SwitchMap$com$fossil$blesdk$model$microapp$enumerate$MicroAppId;
    public static final int[] $SwitchMap$com$fossil$blesdk$obfuscated$DeviceEventId;
    public static final int[] $SwitchMap$com$fossil$blesdk$model$enumerate$CommuteTimeWatchAppAction;

    static {
        // Nineteen DeviceFileType constants receive 1 through 19; any other constant reads 0.
        $SwitchMap$com$fossil$blesdk$obfuscated$FileHandle[DeviceFileType.HARDWARE_LOG.ordinal()] = 1;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileHandle[DeviceFileType.ALARM.ordinal()] = 2;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileHandle[DeviceFileType.ACTIVITY_FILE.ordinal()] = 3;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileHandle[DeviceFileType.NOTIFICATION_FILTER.ordinal()] = 4;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileHandle[DeviceFileType.DEVICE_CONFIG.ordinal()] = 5;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileHandle[DeviceFileType.DATA_COLLECTION_FILE.ordinal()] = 6;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileHandle[DeviceFileType.OTA.ordinal()] = 7;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileHandle[DeviceFileType.FONT.ordinal()] = 8;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileHandle[DeviceFileType.MUSIC_CONTROL.ordinal()] = 9;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileHandle[DeviceFileType.UI_SCRIPT.ordinal()] = 10;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileHandle[DeviceFileType.ASSET.ordinal()] = 11;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileHandle[DeviceFileType.NOTIFICATION.ordinal()] = 12;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileHandle[DeviceFileType.DEVICE_INFO.ordinal()] = 13;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileHandle[DeviceFileType.ALL_FILE.ordinal()] = 14;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileHandle[DeviceFileType.MICRO_APP.ordinal()] = 15;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileHandle[DeviceFileType.WATCH_PARAMETERS_FILE.ordinal()] = 16;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileHandle[DeviceFileType.UI_PACKAGE_FILE.ordinal()] = 17;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileHandle[DeviceFileType.LUTS_FILE.ordinal()] = 18;
        $SwitchMap$com$fossil$blesdk$obfuscated$FileHandle[DeviceFileType.RATE_FILE.ordinal()] = 19;
        // Each remaining table must be allocated before its entries are written, which is why
        // allocation comes first in each group.
        $SwitchMap$com$fossil$blesdk$model$microapp$enumerate$MicroAppVariantId = new int[MicroAppVariantId.values().length];
        $SwitchMap$com$fossil$blesdk$model$microapp$enumerate$MicroAppVariantId[MicroAppVariantId.ETA.ordinal()] = 1;
        $SwitchMap$com$fossil$blesdk$model$microapp$enumerate$MicroAppVariantId[MicroAppVariantId.TRAVEL.ordinal()] = 2;
        // Only COMMUTE_TIME and RING_PHONE are mapped; every other MicroAppId reads 0.
        $SwitchMap$com$fossil$blesdk$model$microapp$enumerate$MicroAppId = new int[MicroAppId.values().length];
        $SwitchMap$com$fossil$blesdk$model$microapp$enumerate$MicroAppId[MicroAppId.COMMUTE_TIME.ordinal()] = 1;
        $SwitchMap$com$fossil$blesdk$model$microapp$enumerate$MicroAppId[MicroAppId.RING_PHONE.ordinal()] = 2;
        // Indexed by EventType despite the name; eleven event types map to 1 through 11.
        $SwitchMap$com$fossil$blesdk$obfuscated$DeviceEventId = new int[EventType.values().length];
        $SwitchMap$com$fossil$blesdk$obfuscated$DeviceEventId[EventType.JSON_FILE_EVENT.ordinal()] = 1;
        $SwitchMap$com$fossil$blesdk$obfuscated$DeviceEventId[EventType.HEARTBEAT_EVENT.ordinal()] = 2;
        $SwitchMap$com$fossil$blesdk$obfuscated$DeviceEventId[EventType.SERVICE_CHANGE_EVENT.ordinal()] = 3;
        $SwitchMap$com$fossil$blesdk$obfuscated$DeviceEventId[EventType.CONNECTION_PARAM_CHANGE_EVENT.ordinal()] = 4;
        $SwitchMap$com$fossil$blesdk$obfuscated$DeviceEventId[EventType.APP_NOTIFICATION_EVENT.ordinal()] = 5;
        $SwitchMap$com$fossil$blesdk$obfuscated$DeviceEventId[EventType.MUSIC_EVENT.ordinal()] = 6;
        $SwitchMap$com$fossil$blesdk$obfuscated$DeviceEventId[EventType.BACKGROUND_SYNC_EVENT.ordinal()] = 7;
        $SwitchMap$com$fossil$blesdk$obfuscated$DeviceEventId[EventType.MICRO_APP_EVENT.ordinal()] = 8;
        $SwitchMap$com$fossil$blesdk$obfuscated$DeviceEventId[EventType.TIME_SYNC_EVENT.ordinal()] = 9;
        $SwitchMap$com$fossil$blesdk$obfuscated$DeviceEventId[EventType.AUTHENTICATION_REQUEST_EVENT.ordinal()] = 10;
        $SwitchMap$com$fossil$blesdk$obfuscated$DeviceEventId[EventType.BATTERY_EVENT.ordinal()] = 11;
        // START maps to 1 and STOP to 2.
        $SwitchMap$com$fossil$blesdk$model$enumerate$CommuteTimeWatchAppAction = new int[CommuteTimeWatchAppAction.values().length];
        $SwitchMap$com$fossil$blesdk$model$enumerate$CommuteTimeWatchAppAction[CommuteTimeWatchAppAction.START.ordinal()] = 1;
        $SwitchMap$com$fossil$blesdk$model$enumerate$CommuteTimeWatchAppAction[CommuteTimeWatchAppAction.STOP.ordinal()] = 2;
    }
}
