/*
 * Holds, as public final fields, the views of one data-bound layout: a RecyclerView, four
 * FlexibleTextViews, two ConstraintLayouts and two plain Views. The constructor hands the binding
 * component, root view and local field count to ViewDataBinding, then stores each view once.
 * Nothing here reassigns them afterwards.
 */
package com.solrerio;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Views of the layout that FragmentGoalTrackingOverviewBindingImpl binds; FragmentGoalTrackingOverviewBindingImpl fills them.
 */
public abstract class BaseFlexBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final FlexibleTextView ftv7Days;
    public final FlexibleTextView ftvMonth;
    public final FlexibleTextView tvTitle;
    public final FlexibleTextView ftvToday;
    public final ConstraintLayout rootView;
    public final RecyclerView rvOverview;
    public final View headerBackground;
    public final View tabBarBackground;

    /**
     * Views are stored by position. Four parameters are FlexibleTextViews, two are
     * ConstraintLayouts and two are plain Views, so swapped arguments of the same type still
     * compile and only put the wrong view in a field at run time.
     */
    protected BaseFlexBinding(Object bindingComponent, View _root, int localFieldCount, ConstraintLayout rootLayout, FlexibleTextView ftv7Days, FlexibleTextView ftvMonth, FlexibleTextView tvTitle, FlexibleTextView ftvToday, ConstraintLayout rootView, RecyclerView rvOverview, View headerBackground, View tabBarBackground) {
        super(bindingComponent, _root, localFieldCount);
        this.rootLayout = rootLayout;
        this.ftv7Days = ftv7Days;
        this.ftvMonth = ftvMonth;
        this.tvTitle = tvTitle;
        this.ftvToday = ftvToday;
        this.rootView = rootView;
        this.rvOverview = rvOverview;
        this.headerBackground = headerBackground;
        this.tabBarBackground = tabBarBackground;
    }
}
