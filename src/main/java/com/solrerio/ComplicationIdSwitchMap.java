/*
 * Maps ComplicationId ordinals to switch case numbers; only EMPTY gets 1, and every other ordinal
 * stays at the default 0.
 */
package com.solrerio;

import com.solrerio.blesdk.device.data.complication.ComplicationId;

public final class ComplicationIdSwitchMap {
    public static final int[] $SwitchMap$com$fossil$blesdk$device$data$complication$ComplicationId = new int[ComplicationId.values().length];

    static {
        $SwitchMap$com$fossil$blesdk$device$data$complication$ComplicationId[ComplicationId.EMPTY.ordinal()] = 1;
    }
}
