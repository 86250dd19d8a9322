/*
 * Data-binding holder whose constructor receives views from the generated subclass in layout
 * order, with each field taking the argument at a fixed position. Several arguments are accepted
 * only to keep that order and are not stored. Reordering or inserting parameters therefore
 * silently rebinds fields to other views instead of failing, so any change to the layout's view
 * order must be matched here position by position.
 */
package com.solrerio;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.view.FlexibleProgressBar;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;
import com.portfolio.platform.view.indicator.CustomPageIndicator;
import com.portfolio.platform.view.recyclerview.RecyclerViewPager;

public abstract class PageIndicatorBinding extends ViewDataBinding {
    public final RTLImageView ivBack;
    public final ImageView ivNextDate;
    public final ConstraintLayout clContainer;
    public final ImageView ivBackDate;
    public final View line;
    public final FlexibleProgressBar pbGoal;
    public final ConstraintLayout clContent;
    public final ConstraintLayout clOverviewDay;
    public final RecyclerViewPager rvHeartRateSleep;
    public final RecyclerViewPager rvSleeps;
    public final LinearLayout rvTabIndicator;
    public final ConstraintLayout clHeartRate;
    public final FlexibleTextView ftvDailyValue;
    public final FlexibleTextView ftvDayOfMonth;
    public final FlexibleTextView ftvDailyValue2;
    public final FlexibleTextView ftvDailyUnit2;
    public final FlexibleTextView ftvProgressValue;
    public final FlexibleTextView ftvDayOfWeek;
    public final FlexibleTextView ftvGoalValue;
    public final CustomPageIndicator cpiSleep;
    public final FlexibleTextView ftvDailyUnit;
    public final ConstraintLayout wrapper;

    public PageIndicatorBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2,
            ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, LinearLayout linearLayout, ConstraintLayout constraintLayout5,
            CustomPageIndicator customPageIndicator, FlexibleTextView flexibleTextView, FlexibleTextView flexibleTextView2,
            FlexibleTextView flexibleTextView3, FlexibleTextView flexibleTextView4, FlexibleTextView flexibleTextView5,
            FlexibleTextView flexibleTextView6, FlexibleTextView flexibleTextView7, FlexibleTextView flexibleTextView8,
            FlexibleTextView flexibleTextView9, FlexibleTextView flexibleTextView10, RTLImageView rTLImageView, ImageView imageView,
            ImageView imageView2, ImageView imageView3, View view2, FlexibleProgressBar flexibleProgressBar, ConstraintLayout constraintLayout6,
            RecyclerViewPager recyclerViewPager, RecyclerViewPager recyclerViewPager2, FlexibleTextView flexibleTextView11, View view3) {
        super(obj, view, i);
        // The first four ConstraintLayouts fill clContainer, clContent, clHeartRate and
        // clOverviewDay in order; the fifth is not stored and the sixth becomes wrapper.
        this.clContainer = constraintLayout;
        this.clContent = constraintLayout2;
        this.clHeartRate = constraintLayout3;
        this.clOverviewDay = constraintLayout4;
        this.rvTabIndicator = linearLayout;
        this.cpiSleep = customPageIndicator;
        // Text views one to seven fill ftvDailyUnit, ftvDailyUnit2, ftvDailyValue, ftvDailyValue2,
        // ftvDayOfMonth, ftvDayOfWeek and ftvGoalValue in order; the eighth, ninth and eleventh
        // text views are not stored.
        this.ftvDailyUnit = flexibleTextView;
        this.ftvDailyUnit2 = flexibleTextView2;
        this.ftvDailyValue = flexibleTextView3;
        this.ftvDailyValue2 = flexibleTextView4;
        this.ftvDayOfMonth = flexibleTextView5;
        this.ftvDayOfWeek = flexibleTextView6;
        this.ftvGoalValue = flexibleTextView7;
        // ftvProgressValue takes the tenth text view, not the next one in sequence.
        this.ftvProgressValue = flexibleTextView10;
        this.ivBack = rTLImageView;
        // The first ImageView is ivBackDate; the second is accepted but kept in no field.
        this.ivBackDate = imageView;
        // ivNextDate takes the third ImageView, not the second.
        this.ivNextDate = imageView3;
        // view2 is the line; the trailing view3 is not stored.
        this.line = view2;
        this.pbGoal = flexibleProgressBar;
        this.wrapper = constraintLayout6;
        // The two RecyclerViewPagers map in order to rvHeartRateSleep, then rvSleeps.
        this.rvHeartRateSleep = recyclerViewPager;
        this.rvSleeps = recyclerViewPager2;
    }
}
