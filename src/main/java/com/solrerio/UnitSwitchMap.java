/*
 * Maps each Unit ordinal to a switch case number: METRIC is 1, IMPERIAL is 2, and any other
 * constant stays 0.
 */
package com.solrerio;

import com.portfolio.platform.enums.Unit;

public final class UnitSwitchMap {
    public static final int[] $SwitchMap$com$portfolio$platform$enums$Unit = new int[Unit.values().length];

    static {
        $SwitchMap$com$portfolio$platform$enums$Unit[Unit.METRIC.ordinal()] = 1;
        $SwitchMap$com$portfolio$platform$enums$Unit[Unit.IMPERIAL.ordinal()] = 2;
    }
}
