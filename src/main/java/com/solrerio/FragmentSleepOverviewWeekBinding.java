/*
 * Holds the one chart view of the sleep week overview. A subclass finds the chart and passes it to
 * the protected constructor, which stores it unchanged.
 */
package com.solrerio;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.ui.view.chart.overview.OverviewSleepWeekChart;

/**
 * Views of the layout that FragmentOverviewSleepWeekBinding binds; FragmentOverviewSleepWeekBinding fills them.
 */
public abstract class FragmentSleepOverviewWeekBinding extends ViewDataBinding {
    public final OverviewSleepWeekChart chart;

    /**
     * localFieldCount goes straight to ViewDataBinding.
     */
    protected FragmentSleepOverviewWeekBinding(Object bindingComponent, View _root, int localFieldCount, OverviewSleepWeekChart chart) {
        super(bindingComponent, _root, localFieldCount);
        this.chart = chart;
    }
}
