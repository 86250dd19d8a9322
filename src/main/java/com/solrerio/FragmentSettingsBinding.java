/*
 * Holds references to the views of a settings screen, set once by the constructor. The first three
 * arguments go to the ViewDataBinding base class. The FlexibleTextView argument is accepted but
 * not stored, so no field exposes it.
 */
package com.solrerio;

import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
    public final FlexibleButton btnCancel;
    public final FlexibleButton btnSave;
    public final View divider;
    public final RTLImageView ivBack;
    public final ConstraintLayout root;
    public final ScrollView scrollView;

    /**
     * Arguments map to fields only by position. The first FlexibleButton becomes btnCancel, the
     * second btnSave, and the second View becomes divider, so reordering them silently swaps
     * views.
     */
    public FragmentSettingsBinding(Object obj, View view, int i, FlexibleButton flexibleButton, FlexibleButton flexibleButton2, FlexibleTextView flexibleTextView, View view2, RTLImageView rTLImageView, ConstraintLayout constraintLayout, ScrollView scrollView2) {
        super(obj, view, i);
        this.btnCancel = flexibleButton;
        this.btnSave = flexibleButton2;
        this.divider = view2;
        this.ivBack = rTLImageView;
        this.root = constraintLayout;
        this.scrollView = scrollView2;
    }
}
