package com.solrerio;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.view.FlexibleAutoCompleteTextView;
import com.portfolio.platform.view.FlexibleEditText;
import com.portfolio.platform.view.FlexibleSwitchCompat;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;

/**
 * Views of the layout that FlexibleFormBinding binds; FlexibleFormBinding fills them.
 */
public abstract class CommuteTimeSettingsDetailBinding extends ViewDataBinding {
    public final FlexibleAutoCompleteTextView view1;
    public final View autocompletePlaces;
    public final FlexibleTextView view3;
    public final ImageView dropDownAnchor;
    public final FlexibleEditText fetAddressName;
    public final FlexibleTextView ftvAddressError;
    public final RTLImageView view7;
    public final ImageView view8;
    public final ConstraintLayout view9;
    public final View view10;
    public final ImageView view11;
    public final LinearLayout view12;
    public final ConstraintLayout view13;
    public final FlexibleSwitchCompat saveButton;
    public final View scAvoidTolls;

    protected CommuteTimeSettingsDetailBinding(Object bindingComponent, View _root, int localFieldCount, FlexibleAutoCompleteTextView view1, View autocompletePlaces, FlexibleTextView view3, ImageView dropDownAnchor, FlexibleEditText fetAddressName, FlexibleTextView ftvAddressError, RTLImageView view7, ImageView view8, ConstraintLayout view9, View view10, ImageView view11, LinearLayout view12, ConstraintLayout view13, FlexibleSwitchCompat saveButton, View scAvoidTolls) {
        super(bindingComponent, _root, localFieldCount);
        this.view1 = view1;
        this.autocompletePlaces = autocompletePlaces;
        this.view3 = view3;
        this.dropDownAnchor = dropDownAnchor;
        this.fetAddressName = fetAddressName;
        this.ftvAddressError = ftvAddressError;
        this.view7 = view7;
        this.view8 = view8;
        this.view9 = view9;
        this.view10 = view10;
        this.view11 = view11;
        this.view12 = view12;
        this.view13 = view13;
        this.saveButton = saveButton;
        this.scAvoidTolls = scAvoidTolls;
    }
}
