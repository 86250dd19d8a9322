/*
 * Holds the opt-in layout's two switches, description text and close image as final fields. Each
 * is set once by the constructor from its arguments, after ViewDataBinding has been given the
 * component, root and local field count.
 */
package com.solrerio;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.view.FlexibleSwitchCompat;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Views of layout fragment_opt_in that the screen reads; FragmentOptInBinding binds them.
 */
public abstract class FragmentProfileOptInBinding extends ViewDataBinding {
    public final FlexibleSwitchCompat anonymousSwitch;
    public final FlexibleTextView ftvDescriptionSubcribeEmail;
    public final ImageView ivClose;
    public final FlexibleSwitchCompat scSubcribeEmail;

    /**
     * anonymousSwitch and scSubcribeEmail share a type, so passing them in swapped order compiles
     * and runs but crosses the two switches.
     */
    protected FragmentProfileOptInBinding(Object bindingComponent, View _root, int localFieldCount, FlexibleSwitchCompat anonymousSwitch, FlexibleTextView ftvDescriptionSubcribeEmail, ImageView ivClose, FlexibleSwitchCompat scSubcribeEmail) {
        super(bindingComponent, _root, localFieldCount);
        this.anonymousSwitch = anonymousSwitch;
        this.ftvDescriptionSubcribeEmail = ftvDescriptionSubcribeEmail;
        this.ivClose = ivClose;
        this.scSubcribeEmail = scSubcribeEmail;
    }
}
