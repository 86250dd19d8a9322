/*
 * Binding for a layout whose only exposed view is the root ConstraintLayout. The two text views,
 * the image button, the image view and the extra View passed in are accepted but not stored.
 */
package com.solrerio;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.view.FlexibleTextView;

public abstract class ViewRootBinding extends ViewDataBinding {
    public final ConstraintLayout root;

    public ViewRootBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, FlexibleTextView flexibleTextView, FlexibleTextView flexibleTextView2, ImageButton imageButton, ImageView imageView, View view2) {
        super(obj, view, i);
        this.root = constraintLayout;
    }
}
