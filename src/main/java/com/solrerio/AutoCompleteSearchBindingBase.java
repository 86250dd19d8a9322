/*
 * Holds the views of an autocomplete place-search screen as final fields, set once in the
 * constructor after the root view and local field count are handed to ViewDataBinding. It carries
 * no logic of its own; the binding behaviour comes from subclasses.
 */
package com.solrerio;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.portfolio.platform.view.FlexibleAutoCompleteTextView;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;

/**
 * Views of the layout that AutoCompleteSearchBinding binds; AutoCompleteSearchBinding fills them.
 */
public abstract class AutoCompleteSearchBindingBase extends ViewDataBinding {
    public final FlexibleAutoCompleteTextView autocompletePlaces;
    public final RTLImageView backButton;
    public final ImageView clearIv;
    public final FlexibleTextView ftvLocationError;
    public final FlexibleTextView ftvTitle;
    public final View dropdownAnchor;
    public final RecyclerView recyclerView;
    public final ConstraintLayout container;
    public final FlexibleTextView tvAdded;

    /**
     * bindingComponent is typed Object and goes to ViewDataBinding unchanged, together with the
     * root view and localFieldCount.
     */
    protected AutoCompleteSearchBindingBase(Object bindingComponent, View _root, int localFieldCount, FlexibleAutoCompleteTextView autocompletePlaces, RTLImageView backButton, ImageView clearIv, FlexibleTextView ftvLocationError, FlexibleTextView ftvTitle, View dropdownAnchor, RecyclerView recyclerView, ConstraintLayout container, FlexibleTextView tvAdded) {
        // The superclass constructor runs before any view field below is assigned, so those fields
        // are still null while it runs.
        super(bindingComponent, _root, localFieldCount);
        this.autocompletePlaces = autocompletePlaces;
        this.backButton = backButton;
        this.clearIv = clearIv;
        this.ftvLocationError = ftvLocationError;
        this.ftvTitle = ftvTitle;
        this.dropdownAnchor = dropdownAnchor;
        this.recyclerView = recyclerView;
        this.container = container;
        this.tvAdded = tvAdded;
    }
}
