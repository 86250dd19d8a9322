/*
 * Keeps the week heart-rate chart of the inflated layout in a final field. The field is set once
 * in the constructor, after the root view is passed up to ViewDataBinding.
 */
package com.solrerio;

import android.view.View;
import com.portfolio.platform.view.chart.WeekHeartRateChart;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout fragment_heartrate_overview_week that the screen reads; FragmentHeartrateOverviewWeekBinding binds them.
 */
public abstract class HeartRateOverviewWeekBinding extends ViewDataBinding {
    public final WeekHeartRateChart heartRateChart;

    protected HeartRateOverviewWeekBinding(Object bindingComponent, View _root, int localFieldCount, WeekHeartRateChart heartRateChart) {
        super(bindingComponent, _root, localFieldCount);
        this.heartRateChart = heartRateChart;
    }
}
