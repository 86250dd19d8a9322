/*
 * Abstract data-binding base for the map picker layout. The constructor passes the root view and
 * local field count up to ViewDataBinding and keeps five child views in public final fields. A
 * subclass finds the views in the inflated layout and passes them in. The fields are set once, at
 * construction, and cannot be replaced later.
 */
package com.solrerio;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Views of layout fragment_map_picker that the screen reads; FragmentMapPickerBinding binds them.
 */
public abstract class MapPickerBinding extends ViewDataBinding {
    public final FlexibleButton btConfirm;
    public final ImageButton fbCurrentLocation;
    public final ImageView imgLocationPinUp;
    public final ImageView ivBack;
    public final FlexibleTextView tvTitle;

    protected MapPickerBinding(Object bindingComponent, View _root, int localFieldCount, FlexibleButton btConfirm, ImageButton fbCurrentLocation, ImageView imgLocationPinUp, ImageView ivBack, FlexibleTextView tvTitle) {
        // In Java the super call must come first, so the base is set up before the child views are
        // stored.
        super(bindingComponent, _root, localFieldCount);
        this.btConfirm = btConfirm;
        this.fbCurrentLocation = fbCurrentLocation;
        this.imgLocationPinUp = imgLocationPinUp;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
    }
}
