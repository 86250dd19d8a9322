/*
 * Finds nine views of an address search layout by resource id and passes them with the root to
 * ViewLayoutBinding's constructor. Among them are an autocomplete field, an error text, a divider
 * and a recent-address list. mapBindings fills a ten-slot array, and the private constructor casts
 * each slot in order and supplies null for three superclass parameters it has no view for. The
 * remaining methods only manage a dirty flag, because the layout binds no data.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleAutoCompleteTextView;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;

/**
 * Binds the views of the address search layout (R.layout.view_layout, tagged
 * fragment_commute_time_settings_default_address) by id.
 */
public class FragmentCommuteTimeSettingsDefaultAddressBinding extends ViewLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.autocomplete_places, 1);
        sViewsWithIds.put(R.id.close_iv, 2);
        sViewsWithIds.put(R.id.ftv_address_error, 3);
        sViewsWithIds.put(R.id.ftv_title, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.iv_map, 6);
        sViewsWithIds.put(R.id.v_divider, 7);
        sViewsWithIds.put(R.id.ll_recent_container, 8);
        sViewsWithIds.put(R.id.rv_recent, 9);
    }

    public FragmentCommuteTimeSettingsDefaultAddressBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0 and the nine ids at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentCommuteTimeSettingsDefaultAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed as a ConstraintLayout in a superclass view position as well as being
        // the binding root, so the layout's root element must be a ConstraintLayout for the cast
        // to hold. The three nulls fill the seventh, ninth and thirteenth view positions.
        super(bindingComponent, root, 0, (FlexibleAutoCompleteTextView) bindings[1], (ImageView) bindings[2], (FlexibleTextView) bindings[3], (FlexibleTextView) bindings[4], (RTLImageView) bindings[5], (ImageView) bindings[6], null, (View) bindings[7], null, (LinearLayout) bindings[8], (ConstraintLayout) bindings[0], (RecyclerView) bindings[9], null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Comes after setRootTag, so the scheduled rebind targets a root already tied to this
        // binding.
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
