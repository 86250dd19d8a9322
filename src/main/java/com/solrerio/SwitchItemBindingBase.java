/*
 * Data binding base that keeps four views of one bound layout as final fields set once in the
 * constructor: a CardView, two FlexibleTextViews and a FlexibleSwitchCompat.
 */
package com.solrerio;

import android.view.View;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.view.FlexibleSwitchCompat;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Views of the layout that SwitchItemBinding binds; SwitchItemBinding fills them.
 */
public abstract class SwitchItemBindingBase extends ViewDataBinding {
    public final CardView view1;
    public final FlexibleTextView view2;
    public final FlexibleTextView view3;
    public final FlexibleSwitchCompat view4;

    protected SwitchItemBindingBase(Object bindingComponent, View _root, int localFieldCount, CardView view1, FlexibleTextView view2, FlexibleTextView view3, FlexibleSwitchCompat view4) {
        // localFieldCount passes straight to ViewDataBinding; the four views are then stored as
        // given, unchecked.
        super(bindingComponent, _root, localFieldCount);
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
    }
}
