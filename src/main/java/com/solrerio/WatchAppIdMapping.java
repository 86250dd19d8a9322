/*
 * Table indexed by WatchAppId ordinal and sized to all values; only EMPTY gets 1, every other
 * entry stays 0.
 */
package com.solrerio;

import com.solrerio.blesdk.device.data.watchapp.WatchAppId;

public final class WatchAppIdMapping {
    public static final int[] $SwitchMap$com$fossil$blesdk$device$data$watchapp$WatchAppId = new int[WatchAppId.values().length];

    static {
        $SwitchMap$com$fossil$blesdk$device$data$watchapp$WatchAppId[WatchAppId.EMPTY.ordinal()] = 1;
    }
}
