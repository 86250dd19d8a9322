/*
 * Holds the single RecyclerView of a data-bound layout; the constructor passes the binding
 * component, root view and local field count to ViewDataBinding, then fixes the list in a final
 * field.
 */
package com.solrerio;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the layout that ConstraintRecyclerBinding binds; ConstraintRecyclerBinding fills them.
 */
public abstract class BaseRecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected BaseRecyclerBinding(Object bindingComponent, View _root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, _root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
