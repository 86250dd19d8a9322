/*
 * Abstract binding base that keeps the layout's OverviewWeekChart in a final field. A subclass
 * finds the chart and passes it, together with the component, root and observable field count, to
 * the protected constructor.
 */
package com.solrerio;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.ui.view.chart.overview.OverviewWeekChart;

/**
 * Views of layout fragment_calories_overview_week that the screen reads; FragmentCaloriesOverviewWeekBinding binds them.
 */
public abstract class CaloriesOverviewWeekBinding extends ViewDataBinding {
    public final OverviewWeekChart chart;

    protected CaloriesOverviewWeekBinding(Object bindingComponent, View _root, int localFieldCount, OverviewWeekChart chart) {
        super(bindingComponent, _root, localFieldCount);
        this.chart = chart;
    }
}
