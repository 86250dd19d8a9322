/*
 * Holds the typed views of the commute time settings detail layout as final fields. A subclass
 * looks the views up and passes them to the protected constructor. That constructor forwards the
 * binding component, root and local field count to ViewDataBinding and stores each view. The class
 * defines no binding logic of its own.
 */
package com.solrerio;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.view.FlexibleAutoCompleteTextView;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleEditText;
import com.portfolio.platform.view.FlexibleSwitchCompat;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;

/**
 * Views of the layout that FlexibleFormBinding binds; FlexibleFormBinding fills them.
 */
public abstract class CommuteTimeSettingsDetailBinding extends ViewDataBinding {
    public final FlexibleAutoCompleteTextView autocompletePlaces;
    public final FlexibleButton saveButton;
    public final FlexibleTextView view3;
    public final ImageView closeIv;
    public final FlexibleEditText fetAddressName;
    public final FlexibleTextView ftvAddressError;
    public final RTLImageView ivBack;
    public final ImageView view8;
    public final ConstraintLayout view9;
    public final View dropDownAnchor;
    public final ImageView mapPickerButton;
    public final LinearLayout view12;
    public final ConstraintLayout view13;
    public final FlexibleSwitchCompat scAvoidTolls;
    public final View view15;

    /**
     * Views arrive in the same order as the fields, and every one except saveButton is stored
     * exactly as given, nulls included, without any check.
     */
    protected CommuteTimeSettingsDetailBinding(Object bindingComponent, View _root, int localFieldCount, FlexibleAutoCompleteTextView autocompletePlaces, View saveButton, FlexibleTextView view3, ImageView closeIv, FlexibleEditText fetAddressName, FlexibleTextView ftvAddressError, RTLImageView ivBack, ImageView view8, ConstraintLayout view9, View dropDownAnchor, ImageView mapPickerButton, LinearLayout view12, ConstraintLayout view13, FlexibleSwitchCompat scAvoidTolls, View view15) {
        super(bindingComponent, _root, localFieldCount);
        this.autocompletePlaces = autocompletePlaces;
        // saveButton comes in as a plain View and is cast here, so anything that is not a
        // FlexibleButton throws ClassCastException during construction, while null passes the
        // cast.
        this.saveButton = (FlexibleButton) saveButton;
        this.view3 = view3;
        this.closeIv = closeIv;
        this.fetAddressName = fetAddressName;
        this.ftvAddressError = ftvAddressError;
        this.ivBack = ivBack;
        this.view8 = view8;
        this.view9 = view9;
        this.dropDownAnchor = dropDownAnchor;
        this.mapPickerButton = mapPickerButton;
        this.view12 = view12;
        this.view13 = view13;
        this.scAvoidTolls = scAvoidTolls;
        this.view15 = view15;
    }
}
