/*
 * Holds the five views of the pairing instructions layout as final fields, which a subclass fills
 * in through the protected constructor, so the screen reaches them without looking them up by id.
 */
package com.solrerio;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.ui.view.DashBar;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Views of layout fragment_pairing_instructions that the screen reads; FragmentPairingInstructionsBinding binds them.
 */
public abstract class WearOsOnboardingBinding extends ViewDataBinding {
    public final FlexibleButton btnContinue;
    public final FlexibleButton btnSkip;
    public final DashBar dashBar;
    public final FlexibleTextView ftvWearOs;
    public final ImageView ivBack;

    /**
     * The first three arguments go to ViewDataBinding unchanged; each view is stored once and
     * cannot be swapped later.
     */
    protected WearOsOnboardingBinding(Object bindingComponent, View _root, int localFieldCount, FlexibleButton btnContinue, FlexibleButton btnSkip, DashBar dashBar, FlexibleTextView ftvWearOs, ImageView ivBack) {
        super(bindingComponent, _root, localFieldCount);
        this.btnContinue = btnContinue;
        this.btnSkip = btnSkip;
        this.dashBar = dashBar;
        this.ftvWearOs = ftvWearOs;
        this.ivBack = ivBack;
    }
}
