/*
 * Data-binding holder for the checkbox layout. Inflation goes through the three-argument inflate,
 * which adds the default binding component and calls the deprecated overload.
 * ViewDataBinding.inflateInternal then builds the generated subclass, whose constructor fills
 * these fields in parameter order.
 */
package com.solrerio;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.view.FlexibleCheckBox;
import com.portfolio.platform.view.FlexibleTextView;

public abstract class CheckBoxBinding extends ViewDataBinding {
    public final FlexibleCheckBox checkBox;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout container;
    public final View divider;
    public final FlexibleTextView titleView;
    public final LinearLayout infoRow;
    public final FlexibleTextView valueView;
    public final FlexibleTextView unitView;

    /**
     * Arguments bind by position: constraintLayout2 becomes container and constraintLayout3
     * becomes contentLayout, so keep this order.
     */
    public CheckBoxBinding(Object obj, View view, int i, FlexibleCheckBox flexibleCheckBox, ConstraintLayout constraintLayout2,
            ConstraintLayout constraintLayout3, FlexibleTextView flexibleTextView, LinearLayout linearLayout, FlexibleTextView flexibleTextView2,
            FlexibleTextView flexibleTextView3, View view2) {
        super(obj, view, i);
        this.checkBox = flexibleCheckBox;
        this.container = constraintLayout2;
        this.contentLayout = constraintLayout3;
        // Of the three text views, the first is the title, the second the value and the third the
        // unit; swapping the parameters would swap what each field shows.
        this.titleView = flexibleTextView;
        this.infoRow = linearLayout;
        this.valueView = flexibleTextView2;
        this.unitView = flexibleTextView3;
        // The trailing View is the divider; the leading view argument is the layout root handed to
        // the base class.
        this.divider = view2;
    }

    public static CheckBoxBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Supplies DataBindingUtil.getDefaultComponent() as the last argument of the deprecated overload.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckBoxBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // inflateInternal is given R.layout.checkbox and z as the attach-to-parent flag; the cast
        // holds only because that layout's generated binding extends this class.
        return (CheckBoxBinding) ViewDataBinding.inflateInternal(layoutInflater, (int) R.layout.checkbox, viewGroup, z, obj);
    }
}
