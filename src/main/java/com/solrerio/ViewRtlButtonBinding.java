/*
 * Data-binding holder for a button row that exposes the RTL image, the button and a description
 * text. These fields are set once in the constructor.
 */
package com.solrerio;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;

public abstract class ViewRtlButtonBinding extends ViewDataBinding {
    public final FlexibleButton button;
    public final RTLImageView rtlImage;
    public final FlexibleTextView tvDescription;

    public ViewRtlButtonBinding(Object obj, View view, int i, RTLImageView rTLImageView, ConstraintLayout constraintLayout, FlexibleButton flexibleButton, LinearLayout linearLayout, FlexibleTextView flexibleTextView, FlexibleTextView flexibleTextView2) {
        super(obj, view, i);
        this.rtlImage = rTLImageView;
        this.button = flexibleButton;
        // tvDescription is the first of the two FlexibleTextView arguments.
        this.tvDescription = flexibleTextView;
    }
}
