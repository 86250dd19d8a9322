/*
 * Declares the six views of item_notification_hybrid as final fields. A subclass constructor
 * passes these views straight in, instead of through a slot array.
 */
package com.solrerio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Views of the layout that LayoutDataBindingImpl binds; LayoutDataBindingImpl fills them.
 */
public abstract class ItemNotificationHybridBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final FlexibleTextView ftvHybridFeature;
    public final FlexibleTextView ftvHybridName;
    public final ImageView ivHybridIcon;
    public final ImageView ivRemove;
    public final View separatorLine;

    protected ItemNotificationHybridBinding(Object bindingComponent, View _root, int localFieldCount, ConstraintLayout container, FlexibleTextView ftvHybridFeature, FlexibleTextView ftvHybridName, ImageView ivHybridIcon, ImageView ivRemove, View separatorLine) {
        // localFieldCount is passed through unchanged; it sizes the base class's table of observed
        // fields.
        super(bindingComponent, _root, localFieldCount);
        this.container = container;
        this.ftvHybridFeature = ftvHybridFeature;
        this.ftvHybridName = ftvHybridName;
        this.ivHybridIcon = ivHybridIcon;
        this.ivRemove = ivRemove;
        this.separatorLine = separatorLine;
    }

    /** Inflates item_notification_hybrid with the default binding component. */
    public static ItemNotificationHybridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // inflateInternal picks the binding class from the layout id, and the cast relies on that
        // class extending this one. The component is whatever DataBindingUtil.setDefaultComponent
        // stored, or null if none was set.
        return (ItemNotificationHybridBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_notification_hybrid, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
