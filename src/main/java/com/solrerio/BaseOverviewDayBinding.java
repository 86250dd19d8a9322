/*
 * Holds the 24 views of a day-overview layout as public final fields. Among them are an app bar, a
 * day chart, a goal progress bar, a workout list and its container, a date header with back and
 * next arrows, and text views for values, units and goal. The constructor passes the binding
 * component, root and local field count to ViewDataBinding, then stores each view in declaration
 * order.
 */
package com.solrerio;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.portfolio.platform.ui.view.chart.overview.OverviewDayChart;
import com.portfolio.platform.view.FlexibleProgressBar;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;

/**
 * Views of the layout that OverviewDayBinding binds; OverviewDayBinding fills them.
 */
public abstract class BaseOverviewDayBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final ConstraintLayout clChart;
    public final ConstraintLayout clContainer;
    public final ConstraintLayout clHeader;
    public final ConstraintLayout clOverviewDay;
    public final OverviewDayChart dayChart;
    public final FlexibleTextView ftvDailyUnit;
    public final FlexibleTextView ftvDailyValue;
    public final FlexibleTextView ftvDayOfMonth;
    public final FlexibleTextView ftvDayOfWeek;
    public final FlexibleTextView ftvEst;
    public final FlexibleTextView ftvGoalValue;
    public final FlexibleTextView ftvNoWorkoutRecorded;
    public final FlexibleTextView ftvProgressValue;
    /**
     * ivBack is an RTLImageView, while the two date arrows below are plain ImageViews, so only
     * ivBack offers RTLImageView's own members without a cast.
     */
    public final RTLImageView ivBack;
    public final ImageView ivBackDate;
    public final ImageView ivNextDate;
    public final View line;
    public final LinearLayout llWorkout;
    public final FlexibleProgressBar pbGoal;
    /**
     * view21, view23 and view24 each have a different type (ConstraintLayout, FlexibleTextView,
     * View), so each must reach its own constructor slot.
     */
    public final ConstraintLayout view21;
    public final RecyclerView rvWorkout;
    public final FlexibleTextView view23;
    public final View view24;

    /**
     * Nine parameters are FlexibleTextViews, five are ConstraintLayouts, two are ImageViews and
     * two are plain Views, so arguments swapped within one type compile and only misplace views at
     * run time.
     */
    protected BaseOverviewDayBinding(Object bindingComponent, View _root, int localFieldCount, AppBarLayout appBarLayout, ConstraintLayout clChart, ConstraintLayout clContainer, ConstraintLayout clHeader, ConstraintLayout clOverviewDay, OverviewDayChart dayChart, FlexibleTextView ftvDailyUnit, FlexibleTextView ftvDailyValue, FlexibleTextView ftvDayOfMonth, FlexibleTextView ftvDayOfWeek, FlexibleTextView ftvEst, FlexibleTextView ftvGoalValue, FlexibleTextView ftvNoWorkoutRecorded, FlexibleTextView ftvProgressValue, RTLImageView ivBack, ImageView ivBackDate, ImageView ivNextDate, View line, LinearLayout llWorkout, FlexibleProgressBar pbGoal, ConstraintLayout view21, RecyclerView rvWorkout, FlexibleTextView view23, View view24) {
        // Java requires the super call to come first, so ViewDataBinding receives the component,
        // root and field count unchanged before any view field is set.
        super(bindingComponent, _root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.clChart = clChart;
        this.clContainer = clContainer;
        this.clHeader = clHeader;
        this.clOverviewDay = clOverviewDay;
        this.dayChart = dayChart;
        this.ftvDailyUnit = ftvDailyUnit;
        this.ftvDailyValue = ftvDailyValue;
        this.ftvDayOfMonth = ftvDayOfMonth;
        this.ftvDayOfWeek = ftvDayOfWeek;
        this.ftvEst = ftvEst;
        this.ftvGoalValue = ftvGoalValue;
        this.ftvNoWorkoutRecorded = ftvNoWorkoutRecorded;
        this.ftvProgressValue = ftvProgressValue;
        this.ivBack = ivBack;
        this.ivBackDate = ivBackDate;
        this.ivNextDate = ivNextDate;
        this.line = line;
        this.llWorkout = llWorkout;
        this.pbGoal = pbGoal;
        this.view21 = view21;
        this.rvWorkout = rvWorkout;
        this.view23 = view23;
        this.view24 = view24;
    }
}
