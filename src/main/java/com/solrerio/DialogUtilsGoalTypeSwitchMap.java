/*
 * Maps each GoalType, by ordinal, to a case number from 1 to 5 for a switch over goal types;
 * filled once when the class loads.
 */
package com.solrerio;

import com.portfolio.platform.enums.GoalType;

public final class DialogUtilsGoalTypeSwitchMap {
    /**
     * Sized by the enum's count, so every ordinal is a valid index; a GoalType that no line below
     * sets stays 0.
     */
    public static final int[] $SwitchMap$com$portfolio$platform$enums$GoalType = new int[GoalType.values().length];

    static {
        $SwitchMap$com$portfolio$platform$enums$GoalType[GoalType.TOTAL_STEPS.ordinal()] = 1;
        $SwitchMap$com$portfolio$platform$enums$GoalType[GoalType.CALORIES.ordinal()] = 2;
        $SwitchMap$com$portfolio$platform$enums$GoalType[GoalType.ACTIVE_TIME.ordinal()] = 3;
        $SwitchMap$com$portfolio$platform$enums$GoalType[GoalType.TOTAL_SLEEP.ordinal()] = 4;
        $SwitchMap$com$portfolio$platform$enums$GoalType[GoalType.GOAL_TRACKING.ordinal()] = 5;
    }
}
