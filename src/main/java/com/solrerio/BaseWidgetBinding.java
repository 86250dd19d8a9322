/*
 * Holds the views of a data-bound list screen: a title, a back button, the root layout and a
 * RecyclerView named for permissions. The constructor gives the binding component, root view and
 * local field count to ViewDataBinding, then fixes each view in a final field.
 */
package com.solrerio;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Views of the layout that RecyclerWidgetBinding binds; RecyclerWidgetBinding fills them.
 */
public abstract class BaseWidgetBinding extends ViewDataBinding {
    public final FlexibleTextView tvTitle;
    public final ImageView backButton;
    public final ConstraintLayout rootView;
    public final RecyclerView rvPermissions;

    protected BaseWidgetBinding(Object bindingComponent, View _root, int localFieldCount, FlexibleTextView tvTitle, ImageView backButton, ConstraintLayout rootView, RecyclerView rvPermissions) {
        super(bindingComponent, _root, localFieldCount);
        this.tvTitle = tvTitle;
        this.backButton = backButton;
        this.rootView = rootView;
        this.rvPermissions = rvPermissions;
    }
}
