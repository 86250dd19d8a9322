/*
 * Abstract data-binding class that holds final references to the views of one layout: an app bar,
 * constraint containers, a day chart, text views, image views, a linear layout, a progress bar, a
 * recycler view and a divider view. The constructor receives the views as arguments and stores
 * each one exactly once. The class itself never looks up, creates or changes a view, so every
 * field holds whatever the caller passed, including null.
 */
package com.solrerio;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.portfolio.platform.ui.view.chart.overview.OverviewDayChart;
import com.portfolio.platform.view.FlexibleProgressBar;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;

public abstract class FragmentOverviewBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final ConstraintLayout clChart;
    public final ConstraintLayout clOverviewDay;
    public final ConstraintLayout clHeader;
    public final FlexibleTextView ftvNoWorkoutRecorded;
    public final FlexibleTextView ftvProgressValue;
    public final FlexibleTextView ftvDailyValue;
    public final FlexibleTextView ftvDailyUnit;
    public final FlexibleTextView ftvGoalValue;
    public final FlexibleTextView ftvDayOfMonth;
    public final FlexibleTextView ftvEst;
    public final FlexibleTextView ftvDayOfWeek;
    public final RTLImageView ivArrow;
    public final ImageView ivBackDate;
    public final ImageView ivNextDate;
    public final LinearLayout llWorkout;
    public final OverviewDayChart overviewDayChart;
    public final FlexibleProgressBar pbGoal;
    public final RecyclerView rvWorkout;
    public final View line;

    /**
     * Arguments are matched by position, and their order differs from the order of the field
     * declarations. A caller must follow the assignments below to know which argument lands in
     * which field.
     */
    public FragmentOverviewBinding(Object obj, View view, int i, AppBarLayout appBarLayout2, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, OverviewDayChart overviewDayChart2, FlexibleTextView flexibleTextView, FlexibleTextView flexibleTextView2, FlexibleTextView flexibleTextView3, FlexibleTextView flexibleTextView4, FlexibleTextView flexibleTextView5, FlexibleTextView flexibleTextView6, FlexibleTextView flexibleTextView7, FlexibleTextView flexibleTextView8, RTLImageView rTLImageView, ImageView imageView, ImageView imageView2, View view2, LinearLayout linearLayout, FlexibleProgressBar flexibleProgressBar, ConstraintLayout constraintLayout5, RecyclerView recyclerView, FlexibleTextView flexibleTextView9, View view3) {
        // obj, view and i go to ViewDataBinding as its binding component, root view and local
        // field count.
        super(obj, view, i);
        this.appBarLayout = appBarLayout2;
        // Of the five ConstraintLayout arguments, the first becomes clHeader, the second
        // clOverviewDay and the fifth clChart.
        this.clHeader = constraintLayout;
        this.clOverviewDay = constraintLayout2;
        this.overviewDayChart = overviewDayChart2;
        // The eight FlexibleTextView arguments that come before the RTLImageView map to fields in
        // alphabetical order of field name, from ftvDailyUnit through ftvProgressValue.
        this.ftvDailyUnit = flexibleTextView;
        this.ftvDailyValue = flexibleTextView2;
        this.ftvDayOfMonth = flexibleTextView3;
        this.ftvDayOfWeek = flexibleTextView4;
        this.ftvEst = flexibleTextView5;
        this.ftvGoalValue = flexibleTextView6;
        this.ftvNoWorkoutRecorded = flexibleTextView7;
        this.ftvProgressValue = flexibleTextView8;
        this.ivArrow = rTLImageView;
        // The first plain ImageView argument is stored as ivBackDate and the second as ivNextDate.
        this.ivBackDate = imageView;
        this.ivNextDate = imageView2;
        // line takes the View argument that sits between the second ImageView and the
        // LinearLayout.
        this.line = view2;
        this.llWorkout = linearLayout;
        this.pbGoal = flexibleProgressBar;
        this.clChart = constraintLayout5;
        this.rvWorkout = recyclerView;
    }
}
