/*
 * Holds the four views of the week item layout for ItemActivityWeekBindingImpl, which passes one
 * observed field and takes the views from its mapped slots 2, 1, 3 and 4. Here mboundView0
 * receives the slot-2 container, while the subclass keeps the root in its own field of the same
 * name.
 */
package com.solrerio;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Views of the layout that ItemActivityWeekBindingImpl binds; ItemActivityWeekBindingImpl fills them.
 */
public abstract class ItemActivityDayBindingBase extends ViewDataBinding {
    public final ConstraintLayout mboundView0;
    public final ItemActivityDayBinding dayItemBinding;
    public final FlexibleTextView view3;
    public final FlexibleTextView view4;

    protected ItemActivityDayBindingBase(Object bindingComponent, View _root, int localFieldCount, ConstraintLayout mboundView0, ItemActivityDayBinding dayItemBinding, FlexibleTextView view3, FlexibleTextView view4) {
        super(bindingComponent, _root, localFieldCount);
        this.mboundView0 = mboundView0;
        this.dayItemBinding = dayItemBinding;
        this.view3 = view3;
        this.view4 = view4;
    }
}
