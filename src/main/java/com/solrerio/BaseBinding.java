/*
 * Holds twelve typed view references for one layout as public final fields. The protected
 * constructor hands the binding component, root view and observed-field count to ViewDataBinding,
 * then stores the views; a subclass reads them through these fields.
 */
package com.solrerio;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.ui.view.DashBar;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleImageButton;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;

/**
 * Views of the layout that HybridPresetBinding binds; HybridPresetBinding fills them.
 */
public abstract class BaseBinding extends ViewDataBinding {
    /**
     * view1 to view12 are final, so each keeps the object passed to the constructor for the life
     * of the binding, including a null.
     */
    public final RTLImageView view1;
    public final AppCompatImageView view2;
    public final FlexibleImageButton view3;
    public final FlexibleImageButton view4;
    public final ConstraintLayout view5;
    public final ConstraintLayout view6;
    public final ConstraintLayout view7;
    public final FlexibleTextView view8;
    public final FlexibleButton view9;
    public final FlexibleTextView view10;
    public final DashBar view11;
    public final ConstraintLayout view12;

    /**
     * Each argument is stored in the field with the same number. Several parameters share a type,
     * such as the four ConstraintLayout slots, so the compiler will not catch two of those passed
     * in swapped order.
     */
    protected BaseBinding(Object bindingComponent, View _root, int localFieldCount, RTLImageView view1, AppCompatImageView view2, FlexibleImageButton view3, FlexibleImageButton view4, ConstraintLayout view5, ConstraintLayout view6, ConstraintLayout view7, FlexibleTextView view8, FlexibleButton view9, FlexibleTextView view10, DashBar view11, ConstraintLayout view12) {
        super(bindingComponent, _root, localFieldCount);
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view8 = view8;
        this.view9 = view9;
        this.view10 = view10;
        this.view11 = view11;
        this.view12 = view12;
    }
}
