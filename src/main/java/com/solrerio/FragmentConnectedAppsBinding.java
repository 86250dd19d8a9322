/*
 * Holds fifteen views of a connected-apps screen as public final fields, so callers can reach them
 * without lookups. A subclass supplies the views through the protected constructor, which stores
 * each argument unchanged. The class has no binding logic of its own, so dirty tracking and
 * rebinding come from ViewDataBinding and whichever subclass is used.
 */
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
    /**
     * The fields follow the constructor's argument order. A subclass must pass views in exactly
     * that order, because several arguments share a type and a swap compiles without error.
     */
    public final FlexibleSwitchCompat cbGooglefit;
    public final FlexibleSwitchCompat view2;
    public final FlexibleSwitchCompat cbUnderArmour;
    public final ConstraintLayout view4;
    public final ConstraintLayout view5;
    public final ConstraintLayout view6;
    public final RTLImageView ivClose;
    public final RTLImageView view8;
    public final RTLImageView view9;
    public final RTLImageView view10;
    /**
     * root is a ConstraintLayout passed in separately from _root, the View given to
     * ViewDataBinding. The constructor does not check that they are the same view.
     */
    public final ConstraintLayout root;
    public final FlexibleTextView view12;
    public final FlexibleTextView view13;
    public final FlexibleTextView view14;
    public final FlexibleTextView view15;

    protected FragmentConnectedAppsBinding(Object bindingComponent, View _root, int localFieldCount, FlexibleSwitchCompat cbGooglefit, FlexibleSwitchCompat view2, FlexibleSwitchCompat cbUnderArmour, ConstraintLayout view4, ConstraintLayout view5, ConstraintLayout view6, RTLImageView ivClose, RTLImageView view8, RTLImageView view9, RTLImageView view10, ConstraintLayout root, FlexibleTextView view12, FlexibleTextView view13, FlexibleTextView view14, FlexibleTextView view15) {
        super(bindingComponent, _root, localFieldCount);
        this.cbGooglefit = cbGooglefit;
        this.view2 = view2;
        this.cbUnderArmour = cbUnderArmour;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.ivClose = ivClose;
        this.view8 = view8;
        this.view9 = view9;
        this.view10 = view10;
        this.root = root;
        this.view12 = view12;
        this.view13 = view13;
        this.view14 = view14;
        this.view15 = view15;
    }
}
