/*
 * Maps each CommunicateMode ordinal to a 1-based case number for switching over the enum:
 * RESET_HAND is 1, ENTER_CALIBRATION 2, APPLY_HAND_POSITION 3, MOVE_HAND 4 and EXIT_CALIBRATION 5.
 * The array is sized to the enum's length, so any ordinal not assigned here stays 0.
 */
package com.solrerio;

import com.evlaria.frameworks.buttonservice.communite.CommunicateMode;

public final class CommunicateModeOrdinalMap {
    public static final int[] $SwitchMap$com$evlaria$frameworks$buttonservice$communite$CommunicateMode = new int[CommunicateMode.values().length];

    static {
        $SwitchMap$com$evlaria$frameworks$buttonservice$communite$CommunicateMode[CommunicateMode.RESET_HAND.ordinal()] = 1;
        $SwitchMap$com$evlaria$frameworks$buttonservice$communite$CommunicateMode[CommunicateMode.ENTER_CALIBRATION.ordinal()] = 2;
        $SwitchMap$com$evlaria$frameworks$buttonservice$communite$CommunicateMode[CommunicateMode.APPLY_HAND_POSITION.ordinal()] = 3;
        $SwitchMap$com$evlaria$frameworks$buttonservice$communite$CommunicateMode[CommunicateMode.MOVE_HAND.ordinal()] = 4;
        $SwitchMap$com$evlaria$frameworks$buttonservice$communite$CommunicateMode[CommunicateMode.EXIT_CALIBRATION.ordinal()] = 5;
    }
}
