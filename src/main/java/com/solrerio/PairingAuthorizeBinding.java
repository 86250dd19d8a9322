/*
 * Holds the layout's views as public final fields so screen code reaches them without lookups. A
 * subclass passes each view to the protected constructor. The constructor forwards the binding
 * component, root view and local field count to ViewDataBinding and stores the other arguments
 * unchanged, with no null checks.
 */
package com.solrerio;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;
import com.portfolio.platform.view.indicator.CustomPageIndicator;
import com.portfolio.platform.view.recyclerview.RecyclerViewPager;

/**
 * Views of layout fragment_pairing_authorize that the screen reads; FragmentPairingAuthorizeBinding binds them.
 */
public abstract class PairingAuthorizeBinding extends ViewDataBinding {
    public final FlexibleButton actionButton;
    public final ConstraintLayout clAuthorizeFailed;
    public final ConstraintLayout clPairingAuthorize;
    public final RTLImageView closeButton;
    public final FlexibleTextView ftvTimeout;
    public final CustomPageIndicator pageIndicator;
    public final FlexibleTextView troubleshootingText;
    public final RecyclerViewPager vpAuthorizeInstruction;

    /**
     * Views arrive by position in field order, and two pairs share a type (the ConstraintLayouts
     * and the FlexibleTextViews). A subclass that swaps either pair compiles but stores the wrong
     * view.
     */
    protected PairingAuthorizeBinding(Object bindingComponent, View _root, int localFieldCount, FlexibleButton actionButton, ConstraintLayout clAuthorizeFailed, ConstraintLayout clPairingAuthorize, RTLImageView closeButton, FlexibleTextView ftvTimeout, CustomPageIndicator pageIndicator, FlexibleTextView troubleshootingText, RecyclerViewPager vpAuthorizeInstruction) {
        super(bindingComponent, _root, localFieldCount);
        this.actionButton = actionButton;
        this.clAuthorizeFailed = clAuthorizeFailed;
        this.clPairingAuthorize = clPairingAuthorize;
        this.closeButton = closeButton;
        this.ftvTimeout = ftvTimeout;
        this.pageIndicator = pageIndicator;
        this.troubleshootingText = troubleshootingText;
        this.vpAuthorizeInstruction = vpAuthorizeInstruction;
    }
}
