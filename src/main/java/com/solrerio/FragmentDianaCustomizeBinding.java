/*
 * Declares seven views of a customize screen as public final fields: two buttons, a no-device
 * panel with its image, a page indicator, a paging list of presets and a hint label. A subclass
 * finds the views and passes them to the protected constructor, which stores each one unchanged.
 * The argument order must match, because the two FlexibleButton parameters can be swapped without
 * a compile error.
 */
package com.solrerio;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.view.indicator.CustomPageIndicator;
import com.portfolio.platform.view.recyclerview.RecyclerViewPager;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Views of layout fragment_home_diana_customize that the screen reads; FragmentHomeDianaCustomizeBinding binds them.
 */
public abstract class FragmentDianaCustomizeBinding extends ViewDataBinding {
    public final FlexibleButton btnPairDevice;
    public final FlexibleButton btnSecondary;
    public final ConstraintLayout clNoDevice;
    /**
     * cpiPreset and rvPreset are stored as separate views; this class does not connect the
     * indicator to the pager.
     */
    public final CustomPageIndicator cpiPreset;
    public final ImageView ivNoDevice;
    public final RecyclerViewPager rvPreset;
    public final FlexibleTextView tvTapIconToCustomize;

    protected FragmentDianaCustomizeBinding(Object bindingComponent, View _root, int localFieldCount, FlexibleButton btnPairDevice, FlexibleButton btnSecondary, ConstraintLayout clNoDevice, CustomPageIndicator cpiPreset, ImageView ivNoDevice, RecyclerViewPager rvPreset, FlexibleTextView tvTapIconToCustomize) {
        super(bindingComponent, _root, localFieldCount);
        this.btnPairDevice = btnPairDevice;
        this.btnSecondary = btnSecondary;
        this.clNoDevice = clNoDevice;
        this.cpiPreset = cpiPreset;
        this.ivNoDevice = ivNoDevice;
        this.rvPreset = rvPreset;
        this.tvTapIconToCustomize = tvTapIconToCustomize;
    }
}
