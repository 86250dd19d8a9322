/*
 * Abstract view binding for an overview layout with an app bar, date navigation, daily value and
 * goal texts, a goal progress bar, a day chart and a workout list. The constructor passes the
 * first three arguments to ViewDataBinding and keeps the views it stores as public final fields
 * for callers to read directly.
 */
package com.solrerio;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.portfolio.platform.ui.view.chart.overview.OverviewDayChart;
import com.portfolio.platform.view.FlexibleProgressBar;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;

public abstract class OverviewFragmentBinding extends ViewDataBinding {
    /**
     * Each field is set exactly once in the constructor and read directly, with no getters.
     */
    public final FlexibleTextView ftvNoWorkoutRecorded;
    public final FlexibleTextView ftvProgressValue;
    public final RTLImageView ivBack;
    public final ImageView ivBackDate;
    public final ImageView ivNextDate;
    public final View line;
    public final LinearLayout llWorkout;
    public final FlexibleProgressBar pbGoal;
    public final ConstraintLayout fifthLayout;
    public final RecyclerView rvWorkout;
    public final AppBarLayout appBarLayout;
    public final CoordinatorLayout overviewContainer;
    public final ConstraintLayout firstLayout;
    public final ConstraintLayout clOverviewDay;
    public final OverviewDayChart dayChart;
    public final FlexibleTextView ftvDailyUnit;
    public final FlexibleTextView ftvDailyValue;
    public final FlexibleTextView ftvDayOfMonth;
    public final FlexibleTextView ftvDayOfWeek;
    public final FlexibleTextView ftvEst;
    public final FlexibleTextView ftvGoalValue;

    /**
     * The third and fourth layouts, ninthText and lastView are accepted but
     * stored nowhere. They cannot be reached through this binding. Keep argument order in step
     * with the callers: swapping two FlexibleTextView arguments compiles and silently binds the
     * wrong view.
     */
    public OverviewFragmentBinding(Object obj, View view, int i, AppBarLayout appBarLayout, ConstraintLayout firstLayout, ConstraintLayout clOverviewDay, ConstraintLayout thirdLayout, ConstraintLayout fourthLayout, CoordinatorLayout overviewContainer, OverviewDayChart dayChart, FlexibleTextView ftvDailyUnit, FlexibleTextView ftvDailyValue, FlexibleTextView ftvDayOfMonth, FlexibleTextView ftvDayOfWeek, FlexibleTextView ftvEst, FlexibleTextView ftvGoalValue, FlexibleTextView ftvNoWorkoutRecorded, FlexibleTextView ftvProgressValue, RTLImageView ivBack, ImageView ivBackDate, ImageView ivNextDate, View line, LinearLayout llWorkout, FlexibleProgressBar pbGoal, ConstraintLayout fifthLayout, RecyclerView rvWorkout, FlexibleTextView ninthText, View lastView) {
        // ViewDataBinding receives only the first three arguments, so the view fields below are
        // still unset while the super constructor runs.
        super(obj, view, i);
        this.appBarLayout = appBarLayout;
        this.firstLayout = firstLayout;
        this.clOverviewDay = clOverviewDay;
        // The assignment order differs from the parameter order, but each assignment is
        // independent, so the order has no effect.
        this.dayChart = dayChart;
        this.overviewContainer = overviewContainer;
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
        this.fifthLayout = fifthLayout;
        this.rvWorkout = rvWorkout;
    }
}
