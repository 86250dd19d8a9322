/*
 * Data-binding base for one layout that exposes two ConstraintLayouts and seven text views as
 * fields. Instances come from the inflate methods, which inflate a fixed layout resource through
 * the data-binding runtime and cast the result to this type.
 */
package com.solrerio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.view.FlexibleTextView;

public abstract class ProfileTextBinding extends ViewDataBinding {
    public final ConstraintLayout outerLayout;
    public final ConstraintLayout innerLayout;
    public final FlexibleTextView headerText;
    public final FlexibleTextView titleText;
    public final FlexibleTextView descriptionText;
    public final FlexibleTextView valueText;
    public final FlexibleTextView unitText;
    public final FlexibleTextView detailText;
    public final FlexibleTextView footerText;

    public ProfileTextBinding(Object obj, View view, int i, ConstraintLayout outerLayout, ConstraintLayout innerLayout,
            FlexibleTextView headerText, FlexibleTextView titleText, FlexibleTextView unboundText,
            FlexibleTextView descriptionText, FlexibleTextView valueText, FlexibleTextView unitText,
            FlexibleTextView detailText, FlexibleTextView footerText, View topDivider, View bottomDivider) {
        // obj is the binding component, view the root and i the number of observable local fields,
        // all passed on to ViewDataBinding.
        super(obj, view, i);
        this.outerLayout = outerLayout;
        this.innerLayout = innerLayout;
        this.headerText = headerText;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    public static ProfileTextBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        // Uses the process-wide default binding component; when attachToParent is true the
        // inflated root is added to group, as with LayoutInflater.
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileTextBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent, Object component) {
        // The layout resource id is fixed here, so this binding fits only that one layout.
        return (ProfileTextBinding) ViewDataBinding.inflateInternal(inflater, 2131558641, group, attachToParent, component);
    }
}
