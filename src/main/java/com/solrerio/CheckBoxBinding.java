package com.solrerio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.view.FlexibleCheckBox;
import com.portfolio.platform.view.FlexibleTextView;

public abstract class CheckBoxBinding extends ViewDataBinding {
    public final FlexibleCheckBox cbChecked;
    public final ConstraintLayout constraintLayout;
    public final ConstraintLayout container;
    public final View divider;
    public final FlexibleTextView labelView;
    public final LinearLayout tvValues;
    public final FlexibleTextView tvValuesPrefix1;
    public final FlexibleTextView tvValuesPrefix2;

    /**
     * Arguments bind by position: constraintLayout2 becomes container and constraintLayout3
     * becomes constraintLayout, so keep this order.
     */
    public CheckBoxBinding(Object obj, View view, int i, FlexibleCheckBox flexibleCheckBox, ConstraintLayout constraintLayout2,
            ConstraintLayout constraintLayout3, FlexibleTextView flexibleTextView, LinearLayout linearLayout, FlexibleTextView flexibleTextView2,
            FlexibleTextView flexibleTextView3, View view2) {
        super(obj, view, i);
        this.cbChecked = flexibleCheckBox;
        this.container = constraintLayout2;
        this.constraintLayout = constraintLayout3;
        this.labelView = flexibleTextView;
        this.tvValues = linearLayout;
        this.tvValuesPrefix1 = flexibleTextView2;
        this.tvValuesPrefix2 = flexibleTextView3;
        this.divider = view2;
    }

    public static CheckBoxBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Supplies jb.a() as the last argument of the deprecated overload.
        return inflate(layoutInflater, viewGroup, z, jb.a());
    }

    @Deprecated
    public static CheckBoxBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast holds only while R.layout.checkbox generates a CheckBoxBinding.
        return (CheckBoxBinding) ViewDataBinding.inflateInternal(layoutInflater, (int) R.layout.checkbox, viewGroup, z, obj);
    }
}
