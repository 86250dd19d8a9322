/*
 * Base binding for the week overview layout: it holds the layout's OverviewWeekChart, which is
 * assigned once in the constructor and is public so callers can reach it.
 */
package com.solrerio;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.ui.view.chart.overview.OverviewWeekChart;

/**
 * Views of the layout that FragmentActivityOverviewWeekBindingImpl binds; FragmentActivityOverviewWeekBindingImpl fills them.
 */
public abstract class ActivityOverviewWeekBinding extends ViewDataBinding {
    public final OverviewWeekChart chart;

    /**
     * localFieldCount goes straight to ViewDataBinding as the number of observed fields.
     */
    protected ActivityOverviewWeekBinding(Object bindingComponent, View _root, int localFieldCount, OverviewWeekChart chart) {
        super(bindingComponent, _root, localFieldCount);
        this.chart = chart;
    }
}
