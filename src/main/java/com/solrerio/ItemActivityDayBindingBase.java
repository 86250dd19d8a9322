package com.solrerio;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Views of the layout that ItemActivityDayBinding2 binds; ItemActivityDayBinding2 fills them.
 */
public abstract class ItemActivityDayBindingBase extends ViewDataBinding {
    public final ConstraintLayout mboundView0;
    public final ActivityDayItemBinding view2;
    public final FlexibleTextView view3;
    public final FlexibleTextView view4;

    protected ItemActivityDayBindingBase(Object bindingComponent, View _root, int localFieldCount, ConstraintLayout mboundView0, ActivityDayItemBinding view2, FlexibleTextView view3, FlexibleTextView view4) {
        super(bindingComponent, _root, localFieldCount);
        this.mboundView0 = mboundView0;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
    }
}
