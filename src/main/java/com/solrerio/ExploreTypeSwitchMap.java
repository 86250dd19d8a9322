/*
 * Lookup table from each Explore.ExploreType ordinal to a case number from 1 to 3, so a switch can
 * branch on the entry; any constant not listed keeps 0.
 */
package com.solrerio;

import com.portfolio.platform.data.model.Explore;

public final class ExploreTypeSwitchMap
{
    /**
     * Sized to the enum's constant count when the class loads.
     */
    public static final int[] $SwitchMap$com$portfolio$platform$data$model$Explore$ExploreType = new int[Explore.ExploreType.values().length];

    static {
        $SwitchMap$com$portfolio$platform$data$model$Explore$ExploreType[Explore.ExploreType.WRIST_FLICK.ordinal()] = 1;
        $SwitchMap$com$portfolio$platform$data$model$Explore$ExploreType[Explore.ExploreType.DOUBLE_TAP.ordinal()] = 2;
        $SwitchMap$com$portfolio$platform$data$model$Explore$ExploreType[Explore.ExploreType.PRESS_AND_HOLD.ordinal()] = 3;
    }

    public ExploreTypeSwitchMap()
    {
    }
}
