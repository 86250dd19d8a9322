/*
 * Lookup table that turns a CommunicateMode into a dense case number for switch statements. When
 * the class loads, the static block numbers nine modes from 1 to 9 by their ordinal positions.
 */
package com.solrerio;

import com.evlaria.frameworks.buttonservice.communite.CommunicateMode;

public final class CommunicateModeSwitchMap {
    /**
     * Sized to the enum's value count so every ordinal is in range; modes not listed keep Java's
     * default 0, which matches no numbered case.
     */
    public static final int[] $SwitchMap$com$evlaria$frameworks$buttonservice$communite$CommunicateMode = new int[CommunicateMode.values().length];

    static {
        $SwitchMap$com$evlaria$frameworks$buttonservice$communite$CommunicateMode[CommunicateMode.HW_LOG_SYNC.ordinal()] = 1;
        $SwitchMap$com$evlaria$frameworks$buttonservice$communite$CommunicateMode[CommunicateMode.SYNC.ordinal()] = 2;
        $SwitchMap$com$evlaria$frameworks$buttonservice$communite$CommunicateMode[CommunicateMode.GET_BATTERY_LEVEL.ordinal()] = 3;
        $SwitchMap$com$evlaria$frameworks$buttonservice$communite$CommunicateMode[CommunicateMode.OTA.ordinal()] = 4;
        $SwitchMap$com$evlaria$frameworks$buttonservice$communite$CommunicateMode[CommunicateMode.MOVE_HAND.ordinal()] = 5;
        $SwitchMap$com$evlaria$frameworks$buttonservice$communite$CommunicateMode[CommunicateMode.SET_ALARM.ordinal()] = 6;
        $SwitchMap$com$evlaria$frameworks$buttonservice$communite$CommunicateMode[CommunicateMode.RECONNECT.ordinal()] = 7;
        $SwitchMap$com$evlaria$frameworks$buttonservice$communite$CommunicateMode[CommunicateMode.EXCHANGE_SECRET_KEY.ordinal()] = 8;
        $SwitchMap$com$evlaria$frameworks$buttonservice$communite$CommunicateMode[CommunicateMode.SET_WATCH_PARAMS.ordinal()] = 9;
    }
}
