/*
 * Holds the views of a heart-rate layout as final fields: a root ConstraintLayout, a nested
 * day-item binding and two FlexibleTextViews. The constructor passes the component, root and field
 * count on to ViewDataBinding.
 */
package com.solrerio;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Views of the layout that HeartRateBinding binds; HeartRateBinding fills them.
 */
public abstract class HeartRateBindingBase extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    /**
     * A binding in its own right, so the day item's views are reached through it.
     */
    public final ItemHeartRateDayBinding heartRateDay;
    public final FlexibleTextView view3;
    public final FlexibleTextView view4;

    protected HeartRateBindingBase(Object bindingComponent, View _root, int localFieldCount, ConstraintLayout rootLayout, ItemHeartRateDayBinding heartRateDay, FlexibleTextView view3, FlexibleTextView view4) {
        super(bindingComponent, _root, localFieldCount);
        this.rootLayout = rootLayout;
        this.heartRateDay = heartRateDay;
        this.view3 = view3;
        this.view4 = view4;
    }
}
