/*
 * Exposes the single RecyclerView of a heart-rate dashboard layout as a public final field. A
 * subclass passes the list it has already found into the protected constructor, which stores it
 * along with the local field count.
 */
package com.solrerio;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of layout fragment_dashboard_heartrate that the screen reads; FragmentDashboardHeartrateBinding binds them.
 */
public abstract class FragmentDashboardHeartRateBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected FragmentDashboardHeartRateBinding(Object bindingComponent, View _root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, _root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
