/*
 * Exposes the active-time dashboard's single RecyclerView as a final field. A subclass finds it in
 * the inflated layout and passes it in, and the constructor sends the other arguments to
 * ViewDataBinding.
 */
package com.solrerio;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of layout fragment_dashboard_active_time that the screen reads; FragmentDashboardActiveTimeBinding binds them.
 */
public abstract class FragmentActiveTimeBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected FragmentActiveTimeBinding(Object bindingComponent, View _root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, _root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
