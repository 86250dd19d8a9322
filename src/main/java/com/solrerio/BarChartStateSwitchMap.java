/*
 * Holds five int tables, each indexed by BarChart.State ordinal, that turn the states LOWEST,
 * DEFAULT and HIGHEST into the labels 1, 2 and 3. All five are filled once, during class
 * initialization, with the same contents, so code reading any of them gets the same label for a
 * given state.
 */
package com.solrerio;

import com.portfolio.platform.ui.view.chart.base.BarChart;

public final class BarChartStateSwitchMap {
    /**
     * Sized from values().length so every state has a slot; a state not set below keeps Java's
     * default 0, which matches none of the labels.
     */
    public static final int[] $SwitchMap$com$portfolio$platform$ui$view$chart$base$BarChart$State = new int[BarChart.State.values().length];
    public static final int[] $SwitchMap$com$portfolio$platform$ui$view$chart$base$BarChart$State$;
    public static final int[] $SwitchMap$com$portfolio$platform$ui$view$chart$base$BarChart$State$$;
    public static final int[] $SwitchMap$com$portfolio$platform$ui$view$chart$base$BarChart$State$$$;
    public static final int[] $SwitchMap$com$portfolio$platform$ui$view$chart$base$BarChart$State$$$$;

    static {
        // The first table is created by its field initializer, which runs before this static
        // block, so it can be filled here directly; the other four tables are each created in the
        // block just before they are filled.
        $SwitchMap$com$portfolio$platform$ui$view$chart$base$BarChart$State[BarChart.State.LOWEST.ordinal()] = 1;
        $SwitchMap$com$portfolio$platform$ui$view$chart$base$BarChart$State[BarChart.State.DEFAULT.ordinal()] = 2;
        $SwitchMap$com$portfolio$platform$ui$view$chart$base$BarChart$State[BarChart.State.HIGHEST.ordinal()] = 3;
        $SwitchMap$com$portfolio$platform$ui$view$chart$base$BarChart$State$ = new int[BarChart.State.values().length];
        // Indexing by ordinal() rather than by a fixed position keeps each label tied to its state
        // even if the enum constants are reordered.
        $SwitchMap$com$portfolio$platform$ui$view$chart$base$BarChart$State$[BarChart.State.LOWEST.ordinal()] = 1;
        $SwitchMap$com$portfolio$platform$ui$view$chart$base$BarChart$State$[BarChart.State.DEFAULT.ordinal()] = 2;
        $SwitchMap$com$portfolio$platform$ui$view$chart$base$BarChart$State$[BarChart.State.HIGHEST.ordinal()] = 3;
        $SwitchMap$com$portfolio$platform$ui$view$chart$base$BarChart$State$$ = new int[BarChart.State.values().length];
        $SwitchMap$com$portfolio$platform$ui$view$chart$base$BarChart$State$$[BarChart.State.LOWEST.ordinal()] = 1;
        $SwitchMap$com$portfolio$platform$ui$view$chart$base$BarChart$State$$[BarChart.State.DEFAULT.ordinal()] = 2;
        $SwitchMap$com$portfolio$platform$ui$view$chart$base$BarChart$State$$[BarChart.State.HIGHEST.ordinal()] = 3;
        $SwitchMap$com$portfolio$platform$ui$view$chart$base$BarChart$State$$$ = new int[BarChart.State.values().length];
        $SwitchMap$com$portfolio$platform$ui$view$chart$base$BarChart$State$$$[BarChart.State.LOWEST.ordinal()] = 1;
        $SwitchMap$com$portfolio$platform$ui$view$chart$base$BarChart$State$$$[BarChart.State.DEFAULT.ordinal()] = 2;
        $SwitchMap$com$portfolio$platform$ui$view$chart$base$BarChart$State$$$[BarChart.State.HIGHEST.ordinal()] = 3;
        $SwitchMap$com$portfolio$platform$ui$view$chart$base$BarChart$State$$$$ = new int[BarChart.State.values().length];
        $SwitchMap$com$portfolio$platform$ui$view$chart$base$BarChart$State$$$$[BarChart.State.LOWEST.ordinal()] = 1;
        $SwitchMap$com$portfolio$platform$ui$view$chart$base$BarChart$State$$$$[BarChart.State.DEFAULT.ordinal()] = 2;
        $SwitchMap$com$portfolio$platform$ui$view$chart$base$BarChart$State$$$$[BarChart.State.HIGHEST.ordinal()] = 3;
    }
}
