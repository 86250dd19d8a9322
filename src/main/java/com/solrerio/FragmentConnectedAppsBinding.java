package com.solrerio;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.view.FlexibleSwitchCompat;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;

/**
 * Views of the layout that SwitchListBinding binds; SwitchListBinding fills them.
 */
public abstract class FragmentConnectedAppsBinding extends ViewDataBinding {
    public final FlexibleSwitchCompat view1;
    public final FlexibleSwitchCompat view2;
    public final FlexibleSwitchCompat view3;
    public final ConstraintLayout view4;
    public final ConstraintLayout view5;
    public final ConstraintLayout view6;
    public final RTLImageView view7;
    public final RTLImageView cbGooglefit;
    public final RTLImageView cbUnderArmour;
    public final RTLImageView ivClose;
    public final ConstraintLayout root;
    public final FlexibleTextView view12;
    public final FlexibleTextView view13;
    public final FlexibleTextView view14;
    public final FlexibleTextView view15;

    protected FragmentConnectedAppsBinding(Object bindingComponent, View _root, int localFieldCount, FlexibleSwitchCompat view1, FlexibleSwitchCompat view2, FlexibleSwitchCompat view3, ConstraintLayout view4, ConstraintLayout view5, ConstraintLayout view6, RTLImageView view7, RTLImageView cbGooglefit, RTLImageView cbUnderArmour, RTLImageView ivClose, ConstraintLayout root, FlexibleTextView view12, FlexibleTextView view13, FlexibleTextView view14, FlexibleTextView view15) {
        super(bindingComponent, _root, localFieldCount);
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.cbGooglefit = cbGooglefit;
        this.cbUnderArmour = cbUnderArmour;
        this.ivClose = ivClose;
        this.root = root;
        this.view12 = view12;
        this.view13 = view13;
        this.view14 = view14;
        this.view15 = view15;
    }
}
