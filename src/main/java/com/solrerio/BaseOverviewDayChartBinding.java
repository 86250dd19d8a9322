package com.solrerio;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.ui.view.chart.overview.OverviewDayChart;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Views of the layout that OverviewDayChartBinding2 binds; OverviewDayChartBinding2 fills them.
 */
public abstract class BaseOverviewDayChartBinding extends ViewDataBinding {
    public final OverviewDayChart view1;
    public final FlexibleTextView view2;
    public final ItemCaloriesWorkoutDayBinding view3;
    public final ItemCaloriesWorkoutDayBinding view4;
    public final LinearLayout workoutList;

    protected BaseOverviewDayChartBinding(Object bindingComponent, View _root, int localFieldCount, OverviewDayChart view1, FlexibleTextView view2, ItemCaloriesWorkoutDayBinding view3, ItemCaloriesWorkoutDayBinding view4, LinearLayout workoutList) {
        super(bindingComponent, _root, localFieldCount);
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.workoutList = workoutList;
    }
}
