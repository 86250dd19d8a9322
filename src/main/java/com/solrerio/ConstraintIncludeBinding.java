/*
 * Abstract data-binding class for a layout with a ConstraintLayout root, one included binding and
 * two FlexibleTextViews. The constructor stores these views and registers the included binding as
 * contained in this one. Both inflate methods reach ViewDataBinding.inflateInternal with one fixed
 * layout resource ID; the three-argument form supplies DataBindingUtil's default component.
 */
package com.solrerio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.view.FlexibleTextView;
import androidx.databinding.DataBindingUtil;

public abstract class ConstraintIncludeBinding extends ViewDataBinding {
    public final BaseDataBinding includedLayout;
    public final FlexibleTextView firstText;
    public final ConstraintLayout rootLayout;
    public final FlexibleTextView secondText;

    public ConstraintIncludeBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, BaseDataBinding baseDataBinding, FlexibleTextView flexibleTextView, FlexibleTextView flexibleTextView2) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.includedLayout = baseDataBinding;
        setContainedBinding(baseDataBinding);
        this.firstText = flexibleTextView;
        this.secondText = flexibleTextView2;
    }

    public static ConstraintIncludeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConstraintIncludeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast holds only while that layout resource's generated binding is this type or a
        // subclass; z is the attach-to-parent flag.
        return (ConstraintIncludeBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558619, viewGroup, z, obj);
    }
}
