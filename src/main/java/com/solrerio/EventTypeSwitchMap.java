/*
 * Lookup table that turns an EventType into a dense case number for switch statements. When the
 * class loads, the static block numbers eleven event types from 1 to 11 by their ordinal
 * positions.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.EventType;

public final class EventTypeSwitchMap {
    /**
     * The length matches the enum's value count, so any ordinal indexes safely; unlisted events
     * keep the default 0 and fall through every numbered case.
     */
    public static final int[] $SwitchMap$com$fossil$blesdk$obfuscated$EventType = new int[EventType.values().length];

    static {
        $SwitchMap$com$fossil$blesdk$obfuscated$EventType[EventType.JSON_FILE_EVENT.ordinal()] = 1;
        $SwitchMap$com$fossil$blesdk$obfuscated$EventType[EventType.HEARTBEAT_EVENT.ordinal()] = 2;
        $SwitchMap$com$fossil$blesdk$obfuscated$EventType[EventType.CONNECTION_PARAM_CHANGE_EVENT.ordinal()] = 3;
        $SwitchMap$com$fossil$blesdk$obfuscated$EventType[EventType.APP_NOTIFICATION_EVENT.ordinal()] = 4;
        $SwitchMap$com$fossil$blesdk$obfuscated$EventType[EventType.MUSIC_EVENT.ordinal()] = 5;
        $SwitchMap$com$fossil$blesdk$obfuscated$EventType[EventType.BACKGROUND_SYNC_EVENT.ordinal()] = 6;
        $SwitchMap$com$fossil$blesdk$obfuscated$EventType[EventType.SERVICE_CHANGE_EVENT.ordinal()] = 7;
        $SwitchMap$com$fossil$blesdk$obfuscated$EventType[EventType.MICRO_APP_EVENT.ordinal()] = 8;
        $SwitchMap$com$fossil$blesdk$obfuscated$EventType[EventType.TIME_SYNC_EVENT.ordinal()] = 9;
        $SwitchMap$com$fossil$blesdk$obfuscated$EventType[EventType.AUTHENTICATION_REQUEST_EVENT.ordinal()] = 10;
        $SwitchMap$com$fossil$blesdk$obfuscated$EventType[EventType.BATTERY_EVENT.ordinal()] = 11;
    }
}
