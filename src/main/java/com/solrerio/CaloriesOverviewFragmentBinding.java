/*
 * Abstract base binding that keeps the calories overview views in final fields. A subclass finds
 * the views and passes them into the protected constructor, which stores each one unchanged after
 * giving the component, root and field count to ViewDataBinding.
 */
package com.solrerio;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Views of layout fragment_calories_overview that the screen reads; FragmentCaloriesOverviewBinding binds them.
 */
public abstract class CaloriesOverviewFragmentBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final FlexibleTextView ftv7Days;
    public final FlexibleTextView ftvActiveCalories;
    public final FlexibleTextView ftvMonth;
    public final FlexibleTextView ftvToday;
    /**
     * headerBar and indicatorBar are held as plain Views, so callers get no subtype-specific
     * methods without a cast.
     */
    public final View headerBar;
    public final View indicatorBar;
    public final RecyclerView rvCalories;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
     * tracks.
     */
    protected CaloriesOverviewFragmentBinding(Object bindingComponent, View _root, int localFieldCount, ConstraintLayout container, FlexibleTextView ftv7Days, FlexibleTextView ftvActiveCalories, FlexibleTextView ftvMonth, FlexibleTextView ftvToday, View headerBar, View indicatorBar, RecyclerView rvCalories) {
        super(bindingComponent, _root, localFieldCount);
        this.container = container;
        this.ftv7Days = ftv7Days;
        this.ftvActiveCalories = ftvActiveCalories;
        this.ftvMonth = ftvMonth;
        this.ftvToday = ftvToday;
        this.headerBar = headerBar;
        this.indicatorBar = indicatorBar;
        this.rvCalories = rvCalories;
    }
}
