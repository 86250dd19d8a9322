package com.solrerio;

import com.portfolio.platform.ui.view.chart.base.BarChart;

public final class BarChartStateSwitchMap2 {
    /**
     * The array is sized by the enum's value count, so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$com$portfolio$platform$ui$view$chart$base$BarChart$State = new int[BarChart.State.values().length];

    static {
        $SwitchMap$com$portfolio$platform$ui$view$chart$base$BarChart$State[BarChart.State.LOWEST.ordinal()] = 1;
        $SwitchMap$com$portfolio$platform$ui$view$chart$base$BarChart$State[BarChart.State.DEFAULT.ordinal()] = 2;
        $SwitchMap$com$portfolio$platform$ui$view$chart$base$BarChart$State[BarChart.State.HIGHEST.ordinal()] = 3;
    }
}
