/*
 * Finds the add button, address list and back button of a commute time watch app settings layout
 * by resource id and keeps them in final fields. The public constructor builds a four-slot array
 * through mapBindings, and the private one casts slots 1 to 3 into the fields and clears the
 * root's tag. The rebind methods only set and clear a dirty flag, because nothing is bound from
 * data.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.portfolio.platform.R;
import com.portfolio.platform.view.RTLImageView;

/**
 * Binds the views of layout fragment_commute_time_watch_app_settings by id.
 */
public class FragmentCommuteTimeWatchAppSettingsBinding extends ViewDataBinding {
    public final RTLImageView addButton;
    public final RecyclerView addressList;
    public final RTLImageView backButton;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.add_button, 1);
        sViewsWithIds.put(R.id.address_list, 2);
        sViewsWithIds.put(R.id.back_button, 3);
    }

    public FragmentCommuteTimeWatchAppSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 and the three ids at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentCommuteTimeWatchAppSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The fields are assigned before the final invalidateAll, so the scheduled rebind never
        // sees them unset; a view of another type under these ids would fail the casts.
        this.addButton = (RTLImageView) bindings[1];
        this.addressList = (RecyclerView) bindings[2];
        this.backButton = (RTLImageView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
