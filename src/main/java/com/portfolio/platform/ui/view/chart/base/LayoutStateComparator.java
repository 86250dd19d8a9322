/*
 * Orders BarItems by state descending, HIGHEST first, so computeBarLayout gives HIGHEST the
 * shortest stacked bound and LOWEST the tallest.
 */
package com.portfolio.platform.ui.view.chart.base;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class LayoutStateComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((BarChart.BarItem) t2).getState(), ((BarChart.BarItem) t).getState());
    }
}
