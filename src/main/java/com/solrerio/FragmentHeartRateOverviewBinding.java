/*
 * Declares the shared fields of a heart rate overview binding: a container, four text views, a tab
 * RecyclerView and two background views. A subclass passes each view into the constructor, which
 * stores it once in a final field. The binding component, root and local field count go to
 * ViewDataBinding unchanged.
 */
package com.solrerio;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Views of layout fragment_heartrate_overview that the screen reads; FragmentHeartrateOverviewBinding binds them.
 */
public abstract class FragmentHeartRateOverviewBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final FlexibleTextView ftv7Days;
    public final FlexibleTextView ftvMonth;
    public final FlexibleTextView ftvTitle;
    public final FlexibleTextView ftvToday;
    public final View headerBackground;
    public final RecyclerView rvTabs;
    public final View tabsBackground;

    /**
     * Parameter order decides which view lands in which field, so a subclass must pass the views
     * in exactly this order. localFieldCount goes straight to the base class.
     */
    protected FragmentHeartRateOverviewBinding(Object bindingComponent, View _root, int localFieldCount, ConstraintLayout container, FlexibleTextView ftv7Days, FlexibleTextView ftvMonth, FlexibleTextView ftvTitle, FlexibleTextView ftvToday, View headerBackground, RecyclerView rvTabs, View tabsBackground) {
        super(bindingComponent, _root, localFieldCount);
        this.container = container;
        this.ftv7Days = ftv7Days;
        this.ftvMonth = ftvMonth;
        this.ftvTitle = ftvTitle;
        this.ftvToday = ftvToday;
        this.headerBackground = headerBackground;
        this.rvTabs = rvTabs;
        this.tabsBackground = tabsBackground;
    }
}
