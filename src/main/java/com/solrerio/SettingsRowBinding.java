/*
 * Data-binding holder, extending AboutScreenBinding, that keeps a back button and four row layouts
 * of a settings screen.
 */
package com.solrerio;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;

public abstract class SettingsRowBinding extends AboutScreenBinding {
    public final RTLImageView backButton;
    public final RelativeLayout firstRow;
    public final RelativeLayout fourthRow;
    public final RelativeLayout secondRow;
    public final RelativeLayout thirdRow;

    /**
     * Roles follow position: the first argument is the back button, and the next three
     * RelativeLayouts are rows one to three. The fourth row is the RelativeLayout tenth after the
     * int. The constraint layout, the other three image views, the linear layout, the text view
     * and the two plain views are not stored.
     */
    public SettingsRowBinding(Object obj, View view, int i, RTLImageView rTLImageView, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, ConstraintLayout constraintLayout, RTLImageView rTLImageView2, RTLImageView rTLImageView3, RTLImageView rTLImageView4, LinearLayout linearLayout, RelativeLayout relativeLayout4, FlexibleTextView flexibleTextView, View view2, View view3) {
        super(obj, view, i);
        this.backButton = rTLImageView;
        this.firstRow = relativeLayout;
        this.secondRow = relativeLayout2;
        this.thirdRow = relativeLayout3;
        this.fourthRow = relativeLayout4;
    }
}
