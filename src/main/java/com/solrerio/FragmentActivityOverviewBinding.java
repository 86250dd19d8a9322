/*
 * Holds the activity overview's views as final fields: the today, 7-day and month labels, a title,
 * the tab RecyclerView and TabLayout, and two tab background views. The constructor takes these
 * views in declaration order after the three ViewDataBinding arguments.
 */
package com.solrerio;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Views of layout fragment_activity_overview that the screen reads; FragmentActivityOverviewBindingImpl binds them.
 */
public abstract class FragmentActivityOverviewBinding extends ViewDataBinding {
    public final FlexibleTextView ftv7Days;
    public final FlexibleTextView ftvMonth;
    public final FlexibleTextView ftvToday;
    public final RecyclerView rvTabs;
    public final TabLayout tabContainer;
    public final FlexibleTextView ftvTitle;
    public final View tabBackgroundStart;
    public final View tabBackgroundEnd;

    /**
     * Swapping two arguments of the same type, such as ftvMonth and ftvToday, still compiles but
     * binds the wrong label, so this order must stay in step with the subclass.
     */
    protected FragmentActivityOverviewBinding(Object bindingComponent, View _root, int localFieldCount, FlexibleTextView ftv7Days, FlexibleTextView ftvMonth, FlexibleTextView ftvToday, RecyclerView rvTabs, TabLayout tabContainer, FlexibleTextView ftvTitle, View tabBackgroundStart, View tabBackgroundEnd) {
        super(bindingComponent, _root, localFieldCount);
        this.ftv7Days = ftv7Days;
        this.ftvMonth = ftvMonth;
        this.ftvToday = ftvToday;
        this.rvTabs = rvTabs;
        this.tabContainer = tabContainer;
        this.ftvTitle = ftvTitle;
        this.tabBackgroundStart = tabBackgroundStart;
        this.tabBackgroundEnd = tabBackgroundEnd;
    }
}
