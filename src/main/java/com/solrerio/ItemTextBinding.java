/*
 * Data-binding holder that exposes three text views of an item layout as title, subtitle and
 * value.
 */
package com.solrerio;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.view.FlexibleTextView;

public abstract class ItemTextBinding extends ViewDataBinding {
    public final FlexibleTextView subtitleText;
    public final FlexibleTextView titleText;
    public final FlexibleTextView valueText;

    /**
     * Position decides each role: the first text view becomes titleText, the one after the layout
     * becomes subtitleText, and the last becomes valueText. The image view and the layout are not
     * stored.
     */
    public ItemTextBinding(Object obj, View view, int i, FlexibleTextView flexibleTextView, FlexibleTextView flexibleTextView2, ImageView imageView, ConstraintLayout constraintLayout, FlexibleTextView flexibleTextView3, FlexibleTextView flexibleTextView4) {
        super(obj, view, i);
        this.titleText = flexibleTextView;
        this.subtitleText = flexibleTextView3;
        this.valueText = flexibleTextView4;
    }
}
