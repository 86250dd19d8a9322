package com.solrerio;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the layout that ConstraintRecyclerBinding binds; ConstraintRecyclerBinding fills them.
 */
public abstract class BaseRecyclerBinding extends ViewDataBinding {
    public final RecyclerView mboundView0;

    protected BaseRecyclerBinding(Object bindingComponent, View _root, int localFieldCount, RecyclerView mboundView0) {
        super(bindingComponent, _root, localFieldCount);
        this.mboundView0 = mboundView0;
    }
}
