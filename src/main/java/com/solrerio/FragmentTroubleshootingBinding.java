/*
 * Abstract binding for the troubleshooting screen that holds four of its views in public final
 * fields; a subclass looks the views up and hands them to the constructor, which only stores them.
 */
package com.solrerio;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.RTLImageView;

/**
 * Views of layout fragment_troubleshooting that the screen reads; FragmentTroubleshootingBindingImpl binds them.
 */
public abstract class FragmentTroubleshootingBinding extends ViewDataBinding {
    public final RTLImageView closeButton;
    public final FlexibleButton continueButton;
    public final FlexibleButton helpButton;
    public final View troubleshootingContent;

    /**
     * The view arguments go straight to the fields in order, while bindingComponent, root and
     * localFieldCount pass to ViewDataBinding unchanged.
     */
    protected FragmentTroubleshootingBinding(Object bindingComponent, View _root, int localFieldCount, RTLImageView closeButton, FlexibleButton continueButton, FlexibleButton helpButton, View troubleshootingContent) {
        super(bindingComponent, _root, localFieldCount);
        this.closeButton = closeButton;
        this.continueButton = continueButton;
        this.helpButton = helpButton;
        this.troubleshootingContent = troubleshootingContent;
    }
}
