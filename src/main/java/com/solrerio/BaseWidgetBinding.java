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
    public final FlexibleTextView view1;
    public final ImageView backButton;
    public final ConstraintLayout rootView;
    public final RecyclerView rvPermissions;

    protected BaseWidgetBinding(Object bindingComponent, View _root, int localFieldCount, FlexibleTextView view1, ImageView backButton, ConstraintLayout rootView, RecyclerView rvPermissions) {
        super(bindingComponent, _root, localFieldCount);
        this.view1 = view1;
        this.backButton = backButton;
        this.rootView = rootView;
        this.rvPermissions = rvPermissions;
    }
}
