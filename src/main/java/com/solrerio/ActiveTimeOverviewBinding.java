/*
 * Holds the nine views of the active-time overview layout as public final fields. A subclass's
 * call to the protected constructor sets each field once, in parameter order. It passes the
 * binding component, root and local field count to ViewDataBinding.
 */
package com.solrerio;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Views of the layout that SleepSummaryBinding binds; SleepSummaryBinding fills them.
 */
public abstract class ActiveTimeOverviewBinding extends ViewDataBinding {
    /**
     * clRoot and rootLayout are two separate ConstraintLayouts; which is outermost depends on the
     * layout, not on these names.
     */
    public final ConstraintLayout clRoot;
    public final FlexibleTextView ftv7Days;
    public final FlexibleTextView ftvMonth;
    public final FlexibleTextView ftvTitle;
    public final FlexibleTextView ftvToday;
    public final ConstraintLayout rootLayout;
    public final RecyclerView rvTabs;
    /**
     * Both backgrounds are typed only as View, so any view class in the layout can fill them.
     */
    public final View headerBackground;
    public final View tabsBackground;

    /**
     * Arguments are matched by position, so swapping two of the same type compiles but fills the
     * wrong field.
     */
    protected ActiveTimeOverviewBinding(Object bindingComponent, View _root, int localFieldCount, ConstraintLayout clRoot, FlexibleTextView ftv7Days, FlexibleTextView ftvMonth, FlexibleTextView ftvTitle, FlexibleTextView ftvToday, ConstraintLayout rootLayout, RecyclerView rvTabs, View headerBackground, View tabsBackground) {
        super(bindingComponent, _root, localFieldCount);
        this.clRoot = clRoot;
        this.ftv7Days = ftv7Days;
        this.ftvMonth = ftvMonth;
        this.ftvTitle = ftvTitle;
        this.ftvToday = ftvToday;
        this.rootLayout = rootLayout;
        this.rvTabs = rvTabs;
        this.headerBackground = headerBackground;
        this.tabsBackground = tabsBackground;
    }
}
