/*
 * Holds the onboarding height and weight screen's views: a ruler picker and a unit TabLayout for
 * each of height and weight, a DashBar and three buttons. A subclass finds the views and passes
 * them in, and this base only stores them.
 */
package com.solrerio;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.tabs.TabLayout;
import com.portfolio.platform.ui.view.DashBar;
import com.portfolio.platform.view.FlexibleButton;

/**
 * Views of layout fragment_onboarding_height_weight that the screen reads; FragmentOnboardingHeightWeightBinding binds them.
 */
public abstract class OnboardingHeightWeightBinding extends ViewDataBinding {
    public final FlexibleButton btnContinue;
    public final FlexibleButton btnNext;
    public final FlexibleButton btnSkip;
    public final DashBar dashBar;
    public final com.portfolio.platform.view.ruler.RulerValuePicker rulerPickerHeight;
    public final com.portfolio.platform.view.ruler.RulerValuePicker rulerPickerWeight;
    public final TabLayout tlHeightUnit;
    public final TabLayout tlWeightUnit;

    /**
     * Each argument lands in the field of the same name, set once; localFieldCount is handed to
     * ViewDataBinding, which sizes its observed-field table with it.
     */
    protected OnboardingHeightWeightBinding(Object bindingComponent, View _root, int localFieldCount, FlexibleButton btnContinue, FlexibleButton btnNext, FlexibleButton btnSkip, DashBar dashBar, com.portfolio.platform.view.ruler.RulerValuePicker rulerPickerHeight, com.portfolio.platform.view.ruler.RulerValuePicker rulerPickerWeight, TabLayout tlHeightUnit, TabLayout tlWeightUnit) {
        super(bindingComponent, _root, localFieldCount);
        this.btnContinue = btnContinue;
        this.btnNext = btnNext;
        this.btnSkip = btnSkip;
        this.dashBar = dashBar;
        this.rulerPickerHeight = rulerPickerHeight;
        this.rulerPickerWeight = rulerPickerWeight;
        this.tlHeightUnit = tlHeightUnit;
        this.tlWeightUnit = tlWeightUnit;
    }
}
