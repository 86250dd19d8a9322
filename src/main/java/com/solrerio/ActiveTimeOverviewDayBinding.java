/*
 * Abstract view binding for the active-time day layout. It holds the day chart, the detail text,
 * the workout container and two nested workout-row bindings, all set once by the constructor.
 */
package com.solrerio;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.ui.view.chart.overview.OverviewDayChart;
import com.portfolio.platform.view.FlexibleTextView;

public abstract class ActiveTimeOverviewDayBinding extends ViewDataBinding {
    public final OverviewDayChart dayChart;
    public final FlexibleTextView detailText;
    public final WorkoutItemBinding workoutItemOne;
    public final WorkoutItemBinding workoutItemTwo;
    public final LinearLayout llWorkout;

    public ActiveTimeOverviewDayBinding(Object obj, View view, int i, OverviewDayChart overviewDayChart, FlexibleTextView flexibleTextView, WorkoutItemBinding workoutItemOne, WorkoutItemBinding workoutItemTwo, LinearLayout linearLayout) {
        super(obj, view, i);
        this.dayChart = overviewDayChart;
        this.detailText = flexibleTextView;
        this.workoutItemOne = workoutItemOne;
        // Registers each nested row binding as contained by this one, so the data-binding
        // framework handles it as part of this binding; workoutItemTwo gets the same call below.
        setContainedBinding(this.workoutItemOne);
        this.workoutItemTwo = workoutItemTwo;
        setContainedBinding(this.workoutItemTwo);
        this.llWorkout = linearLayout;
    }
}
