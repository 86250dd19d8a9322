/*
 * Abstract data-binding class for a layout with three FlexibleTextViews, an ImageView and one more
 * view; its constructor forwards the first three arguments to ViewDataBinding.
 */
package com.solrerio;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.view.FlexibleTextView;

public abstract class TextImageBinding extends ViewDataBinding {
    public TextImageBinding(Object obj, View view, int i, FlexibleTextView flexibleTextView, FlexibleTextView flexibleTextView2, FlexibleTextView flexibleTextView3, ImageView imageView, View view2) {
        super(obj, view, i);
    }
}
