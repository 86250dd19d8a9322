/*
 * Exposes a single RecyclerView as a final field for screen code. A subclass finds it in the
 * layout and passes it to the constructor, which forwards the rest to ViewDataBinding.
 */
package com.solrerio;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the layout that ChartListBinding binds; ChartListBinding fills them.
 */
public abstract class FragmentActivityBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected FragmentActivityBinding(Object bindingComponent, View _root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, _root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
