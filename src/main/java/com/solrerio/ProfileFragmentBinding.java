/*
 * Abstract data binding for a layout that holds a ConstraintLayout, an included layout and two
 * FlexibleTextViews. Subclasses supply the views through the constructor. The static inflate
 * methods go through ViewDataBinding.inflateInternal with a fixed layout resource id and cast the
 * result to this type.
 */
package com.solrerio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.view.FlexibleTextView;
import androidx.databinding.DataBindingUtil;

public abstract class ProfileFragmentBinding extends ViewDataBinding {
    public final ConstraintLayout constraintLayout;
    public final IncludedViewBinding includedBinding;
    public final FlexibleTextView firstTextView;
    public final FlexibleTextView secondTextView;

    public ProfileFragmentBinding(Object obj, View view, int i, ConstraintLayout constraintLayout2, IncludedViewBinding includedViewBinding, FlexibleTextView flexibleTextView, FlexibleTextView flexibleTextView2) {
        super(obj, view, i);
        this.constraintLayout = constraintLayout2;
        this.includedBinding = includedViewBinding;
        // Registers the included binding as contained by this one, so it is tied to this binding
        // rather than living on its own.
        setContainedBinding(this.includedBinding);
        this.firstTextView = flexibleTextView;
        this.secondTextView = flexibleTextView2;
    }

    public static ProfileFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Uses the default DataBindingComponent; z is the attach-to-parent flag and is passed
        // straight to inflation.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast throws ClassCastException if the layout id inflates to a different binding
        // class.
        return (ProfileFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558640, viewGroup, z, obj);
    }
}
