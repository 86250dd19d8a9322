/*
 * Abstract data binding for a row layout. It exposes four FlexibleTextView fields, an icon image
 * and a divider view. The constructor forwards the binding component, root and local field count
 * to ViewDataBinding, then stores the views in final fields, so they are fixed for the binding's
 * lifetime. Subclasses supply the binding logic that fills these views.
 */
package com.solrerio;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.view.FlexibleTextView;

public abstract class FlexibleTextDataBinding extends ViewDataBinding {
    public final View divider;
    public final AppCompatImageView iconImage;
    public final FlexibleTextView primaryText;
    public final FlexibleTextView quaternaryText;
    public final FlexibleTextView secondaryText;
    public final FlexibleTextView tertiaryText;

    public FlexibleTextDataBinding(Object bindingComponent, View root, int localFieldCount, FlexibleTextView firstSkippedText, FlexibleTextView primaryText, FlexibleTextView secondSkippedText, FlexibleTextView secondaryText, FlexibleTextView tertiaryText, FlexibleTextView quaternaryText, AppCompatImageView iconImage, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.quaternaryText = quaternaryText;
        this.iconImage = iconImage;
        this.divider = divider;
    }
}
