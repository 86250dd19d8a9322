/*
 * Orders BarItems by state ascending, LOWEST first, so drawBars paints the tallest stacked segment
 * before the shorter ones.
 */
package com.portfolio.platform.ui.view.chart.base;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class DrawStateComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((BarChart.BarItem) t).getState(), ((BarChart.BarItem) t2).getState());
    }
}
