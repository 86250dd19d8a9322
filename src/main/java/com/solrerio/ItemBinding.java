/*
 * Data-binding holder for the item layout. The generated constructor fills it by position, and
 * inflation goes through the three-argument inflate, which supplies the default binding component
 * to the deprecated overload.
 */
package com.solrerio;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.view.FlexibleTextView;

public abstract class ItemBinding extends ViewDataBinding {
    public final FlexibleTextView labelView;
    public final ConstraintLayout rootLayout;
    public final FlexibleTextView subtitleView;
    public final FlexibleTextView titleView;
    public final FlexibleTextView unitView;
    public final FlexibleTextView valueView;

    public ItemBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, FlexibleTextView flexibleTextView,
            FlexibleTextView flexibleTextView2, FlexibleTextView flexibleTextView3, FlexibleTextView flexibleTextView4,
            FlexibleTextView flexibleTextView5, FlexibleTextView flexibleTextView6, View view2) {
        // The first five text views map in order to title, subtitle, value, unit and label; the
        // sixth text view and the trailing View are accepted but not stored.
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.titleView = flexibleTextView;
        this.subtitleView = flexibleTextView2;
        this.valueView = flexibleTextView3;
        this.unitView = flexibleTextView4;
        this.labelView = flexibleTextView5;
    }

    public static ItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Supplies DataBindingUtil.getDefaultComponent() as the last argument of the deprecated overload.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // R.layout.item is inflated with z as the attach-to-parent flag, and the cast relies on
        // that layout's generated binding extending this class.
        return (ItemBinding) ViewDataBinding.inflateInternal(layoutInflater, (int) R.layout.item, viewGroup, z, obj);
    }
}
