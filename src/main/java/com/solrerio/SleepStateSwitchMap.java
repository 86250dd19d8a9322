/*
 * Maps sleep-bar state ordinals to case numbers for switch code: AWAKE to 1, SLEEP to 2 and DEEP
 * to 3. The array is sized to the enum's constant count, and any ordinal left unset stays 0.
 */
package com.solrerio;

import com.portfolio.platform.view.fitness.SleepHorizontalBar;

public final class SleepStateSwitchMap {
    public static final int[] $SwitchMap$com$portfolio$platform$view$fitness$SleepHorizontalBar$State = new int[SleepHorizontalBar.State.values().length];

    static {
        $SwitchMap$com$portfolio$platform$view$fitness$SleepHorizontalBar$State[SleepHorizontalBar.State.AWAKE.ordinal()] = 1;
        $SwitchMap$com$portfolio$platform$view$fitness$SleepHorizontalBar$State[SleepHorizontalBar.State.SLEEP.ordinal()] = 2;
        $SwitchMap$com$portfolio$platform$view$fitness$SleepHorizontalBar$State[SleepHorizontalBar.State.DEEP.ordinal()] = 3;
    }
}
