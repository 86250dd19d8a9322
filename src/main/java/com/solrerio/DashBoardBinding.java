/*
 * Data-binding holder for a dashboard layout that keeps three of the views it is built with: the
 * back button, the dash bar and the root layout.
 */
package com.solrerio;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.ui.view.DashBar;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;
import com.portfolio.platform.view.WaveView;

public abstract class DashBoardBinding extends ViewDataBinding {
    public final RTLImageView backButton;
    public final DashBar dashBar;
    public final ConstraintLayout rootLayout;

    public DashBoardBinding(Object obj, View view, int i, FlexibleTextView flexibleTextView, FlexibleTextView flexibleTextView2,
            RTLImageView rTLImageView, WaveView waveView, DashBar dashBar2, ConstraintLayout constraintLayout) {
        // Both text views and the WaveView are accepted by position but not stored, so no field
        // reaches them.
        super(obj, view, i);
        this.backButton = rTLImageView;
        this.dashBar = dashBar2;
        this.rootLayout = constraintLayout;
    }
}
