/*
 * Abstract view binding for a layout holding a button, an image and a constraint container. The
 * constructor passes its first three arguments to ViewDataBinding and stores the three views as
 * public final fields.
 */
package com.solrerio;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.view.FlexibleButton;

public abstract class ButtonBinding extends ViewDataBinding {
    public final FlexibleButton button;
    public final ImageView imageView;
    public final ConstraintLayout constraintLayout;

    public ButtonBinding(Object obj, View view, int i, FlexibleButton flexibleButton, ImageView imageView, ConstraintLayout constraintLayout) {
        super(obj, view, i);
        this.button = flexibleButton;
        this.imageView = imageView;
        this.constraintLayout = constraintLayout;
    }
}
