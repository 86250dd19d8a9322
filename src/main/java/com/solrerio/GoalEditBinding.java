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

/**
 * Holds the views of the goal edit screen. Every field is final and is set once, in the
 * constructor.
 */
public abstract class GoalEditBinding extends ViewDataBinding {
    public final ConstraintLayout clContent;
    public final ConstraintLayout clRoot;
    public final CustomEditGoalView cevActiveTime;
    public final CustomEditGoalView cevCalories;
    public final CustomEditGoalView cevSleep;
    public final CustomEditGoalView cevSteps;
    public final FlexibleEditText etName;
    public final FlexibleEditText etUnit;
    public final FlexibleEditText etValue;
    public final RTLImageView ivBack;
    public final LinearLayout llFirst;
    public final LinearLayout llSecond;
    public final ScrollView scrollView;
    public final FlexibleTextView tvDescription;
    public final FlexibleTextView tvLabel;
    public final FlexibleTextView tvTitle;
    public final FlexibleTextView tvUnit;
    public final FlexibleTextView tvValue;

    /**
     * Argument order decides which view each field holds. The four CustomEditGoalView arguments
     * become cevSteps, cevCalories, cevSleep and cevActiveTime, in that order. The
     * FlexibleEditText arguments become etValue, etUnit and etName. The first ConstraintLayout
     * becomes clRoot and the second clContent. Reordering arguments silently swaps views.
     */
    public GoalEditBinding(Object obj, View view, int i, Barrier barrier, ConstraintLayout constraintLayout, CustomEditGoalView customEditGoalView, CustomEditGoalView customEditGoalView2, CustomEditGoalView customEditGoalView3, CustomEditGoalView customEditGoalView4, FlexibleEditText flexibleEditText, FlexibleEditText flexibleEditText2, FlexibleEditText flexibleEditText3, FlexibleTextView flexibleTextView, FlexibleTextView flexibleTextView2, FlexibleTextView flexibleTextView3, FlexibleTextView flexibleTextView4, FlexibleTextView flexibleTextView5, Guideline guideline, RTLImageView rTLImageView, LinearLayout linearLayout, LinearLayout linearLayout2, ConstraintLayout constraintLayout2, ScrollView scrollView2, FlexibleTextView flexibleTextView6, View view2, View view3, Guideline guideline2) {
        super(obj, view, i);
        this.clRoot = constraintLayout;
        this.cevSteps = customEditGoalView;
        this.cevCalories = customEditGoalView2;
        this.cevSleep = customEditGoalView3;
        this.cevActiveTime = customEditGoalView4;
        this.etValue = flexibleEditText;
        this.etUnit = flexibleEditText2;
        this.etName = flexibleEditText3;
        this.tvLabel = flexibleTextView;
        this.tvTitle = flexibleTextView2;
        this.tvUnit = flexibleTextView3;
        this.tvDescription = flexibleTextView4;
        this.tvValue = flexibleTextView5;
        this.ivBack = rTLImageView;
        this.llFirst = linearLayout;
        this.llSecond = linearLayout2;
        this.clContent = constraintLayout2;
        this.scrollView = scrollView2;
    }
}
