/*
 * Sorts chart bar items by their state, in the natural order of the state enum.
 */
package com.portfolio.platform.ui.view.chart.overview;

import kotlin.comparisons.ComparisonsKt;
import com.portfolio.platform.ui.view.chart.base.BarChart;
import com.portfolio.platform.ui.view.chart.base.BarChart;

import java.util.Comparator;

/**
 * Orders bar points by their state.
 */
public final class BarPointComparator<T> implements Comparator<T> {
    /**
     * {@inheritDoc}
     */
    @Override
    public final int compare(T t, T t2) {
        // Both arguments are cast to BarItem, so other element types throw; Kotlin's compareValues
        // puts null states first.
        return ComparisonsKt.compareValues(((BarChart.BarItem) t).getState(), ((BarChart.BarItem) t2).getState());
    }
}
