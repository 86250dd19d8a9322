/*
 * Lookup table that maps each listed WatchAppId constant, by its ordinal, to a small int label of
 * the kind used to switch over enum values.
 */
package com.solrerio;

import com.solrerio.blesdk.device.data.watchapp.WatchAppId;

public final class WatchAppIdSwitchMap {
    /**
     * Sized to the number of WatchAppId constants. The eleven listed constants get the distinct
     * values 1 to 11, and any constant not listed keeps the default 0.
     */
    public static final int[] $SwitchMap$com$fossil$blesdk$device$data$watchapp$WatchAppId = new int[WatchAppId.values().length];

    static {
        // Filled once when the class is initialized, using the ordinals the enum has at that time.
        $SwitchMap$com$fossil$blesdk$device$data$watchapp$WatchAppId[WatchAppId.DIAGNOSTICS.ordinal()] = 1;
        $SwitchMap$com$fossil$blesdk$device$data$watchapp$WatchAppId[WatchAppId.WELLNESS.ordinal()] = 2;
        $SwitchMap$com$fossil$blesdk$device$data$watchapp$WatchAppId[WatchAppId.WORKOUT.ordinal()] = 3;
        $SwitchMap$com$fossil$blesdk$device$data$watchapp$WatchAppId[WatchAppId.MUSIC.ordinal()] = 4;
        $SwitchMap$com$fossil$blesdk$device$data$watchapp$WatchAppId[WatchAppId.NOTIFICATIONS_PANEL.ordinal()] = 5;
        $SwitchMap$com$fossil$blesdk$device$data$watchapp$WatchAppId[WatchAppId.EMPTY.ordinal()] = 6;
        $SwitchMap$com$fossil$blesdk$device$data$watchapp$WatchAppId[WatchAppId.STOP_WATCH.ordinal()] = 7;
        $SwitchMap$com$fossil$blesdk$device$data$watchapp$WatchAppId[WatchAppId.ASSISTANT.ordinal()] = 8;
        $SwitchMap$com$fossil$blesdk$device$data$watchapp$WatchAppId[WatchAppId.TIMER.ordinal()] = 9;
        $SwitchMap$com$fossil$blesdk$device$data$watchapp$WatchAppId[WatchAppId.WEATHER.ordinal()] = 10;
        $SwitchMap$com$fossil$blesdk$device$data$watchapp$WatchAppId[WatchAppId.COMMUTE.ordinal()] = 11;
    }
}
