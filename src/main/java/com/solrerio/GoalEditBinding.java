/*
 * Holds typed references to the views of a goal editing screen, filled once by the constructor and
 * never reassigned. The first three arguments go to the ViewDataBinding base class, and the rest
 * are views. The Barrier, both Guidelines, the sixth FlexibleTextView and the two trailing Views
 * are accepted but not stored, so screen code cannot reach them through this binding.
 */
package com.solrerio;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.view.CustomEditGoalView;
import com.portfolio.platform.view.FlexibleEditText;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;

public abstract class GoalEditBinding extends ViewDataBinding {
    /**
     * Fields are declared in a different order from the constructor arguments. Read the
     * constructor to see which argument fills each field.
     */
    public final ConstraintLayout clContent;
    public final ConstraintLayout clRoot;
    public final CustomEditGoalView cegvTopRight;
    public final CustomEditGoalView cegvBottomRight;
    public final CustomEditGoalView cegvTopLeft;
    public final CustomEditGoalView cegvBottomLeft;
    public final FlexibleEditText fetSleepMinuteValue;
    public final FlexibleEditText fetSleepHourValue;
    public final FlexibleEditText fetGoalsValue;
    public final RTLImageView ivBack;
    public final LinearLayout llGoalsValue;
    public final LinearLayout llSleepGoalValue;
    public final ScrollView scrollView;
    public final FlexibleTextView ftvSleepHourUnit;
    public final FlexibleTextView ftvDesc;
    public final FlexibleTextView ftvGoalTitle;
    public final FlexibleTextView ftvGoalsUnit;
    public final FlexibleTextView ftvSleepMinuteUnit;

    /**
     * Argument order decides which view each field holds. The four CustomEditGoalView arguments
     * become cegvBottomLeft, cegvBottomRight, cegvTopLeft and cegvTopRight, in that order. The
     * FlexibleEditText arguments become fetGoalsValue, fetSleepHourValue and fetSleepMinuteValue. The first ConstraintLayout
     * becomes clRoot and the second clContent. Reordering arguments silently swaps views.
     */
    public GoalEditBinding(Object obj, View view, int i, Barrier barrier, ConstraintLayout constraintLayout, CustomEditGoalView customEditGoalView, CustomEditGoalView customEditGoalView2, CustomEditGoalView customEditGoalView3, CustomEditGoalView customEditGoalView4, FlexibleEditText flexibleEditText, FlexibleEditText flexibleEditText2, FlexibleEditText flexibleEditText3, FlexibleTextView flexibleTextView, FlexibleTextView flexibleTextView2, FlexibleTextView flexibleTextView3, FlexibleTextView flexibleTextView4, FlexibleTextView flexibleTextView5, Guideline guideline, RTLImageView rTLImageView, LinearLayout linearLayout, LinearLayout linearLayout2, ConstraintLayout constraintLayout2, ScrollView scrollView2, FlexibleTextView flexibleTextView6, View view2, View view3, Guideline guideline2) {
        super(obj, view, i);
        this.clRoot = constraintLayout;
        this.cegvBottomLeft = customEditGoalView;
        this.cegvBottomRight = customEditGoalView2;
        this.cegvTopLeft = customEditGoalView3;
        this.cegvTopRight = customEditGoalView4;
        this.fetGoalsValue = flexibleEditText;
        this.fetSleepHourValue = flexibleEditText2;
        this.fetSleepMinuteValue = flexibleEditText3;
        // The first five FlexibleTextView arguments map in order to ftvDesc, ftvGoalTitle,
        // ftvGoalsUnit, ftvSleepHourUnit and ftvSleepMinuteUnit. The sixth, later in the list, is
        // dropped.
        this.ftvDesc = flexibleTextView;
        this.ftvGoalTitle = flexibleTextView2;
        this.ftvGoalsUnit = flexibleTextView3;
        this.ftvSleepHourUnit = flexibleTextView4;
        this.ftvSleepMinuteUnit = flexibleTextView5;
        this.ivBack = rTLImageView;
        // Of the two LinearLayout arguments, the first becomes llGoalsValue and the second
        // llSleepGoalValue.
        this.llGoalsValue = linearLayout;
        this.llSleepGoalValue = linearLayout2;
        this.clContent = constraintLayout2;
        // The ScrollView comes directly after the second ConstraintLayout in the argument list.
        this.scrollView = scrollView2;
    }
}
