/*
 * Keeps references to a day chart, a detail text, a workout row container and two workout items.
 * The constructor stores each one once, after ViewDataBinding gets the component, root and field
 * count.
 */
package com.solrerio;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.ui.view.chart.overview.OverviewDayChart;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Views of the layout that FragmentCaloriesOverviewDayBindingImpl binds; FragmentCaloriesOverviewDayBindingImpl fills them.
 */
public abstract class BaseOverviewDayChartBinding extends ViewDataBinding {
    public final OverviewDayChart dayChart;
    public final FlexibleTextView detailText;
    /**
     * Both workout items are typed FlexibleTextBindingBase rather than a View type. Since they
     * share that type, the constructor must get them in first-then-second order.
     */
    public final FlexibleTextBindingBase firstWorkoutItem;
    public final FlexibleTextBindingBase secondWorkoutItem;
    public final LinearLayout llWorkout;

    protected BaseOverviewDayChartBinding(Object bindingComponent, View _root, int localFieldCount, OverviewDayChart dayChart, FlexibleTextView detailText, FlexibleTextBindingBase firstWorkoutItem, FlexibleTextBindingBase secondWorkoutItem, LinearLayout llWorkout) {
        super(bindingComponent, _root, localFieldCount);
        this.dayChart = dayChart;
        this.detailText = detailText;
        this.firstWorkoutItem = firstWorkoutItem;
        this.secondWorkoutItem = secondWorkoutItem;
        this.llWorkout = llWorkout;
    }
}
