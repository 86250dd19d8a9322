/*
 * Finds the title, description, back image, wave view and dash bar of the look-for-device layout
 * by id and passes them to the DashBoardBinding constructor, together with the root as a
 * ConstraintLayout. mapBindings fills a six-slot array, and the private constructor casts slots 1
 * to 5 plus slot 0 in parameter order. A dirty flag guarded by the instance lock is the only
 * state: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.R;
import com.portfolio.platform.ui.view.DashBar;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;
import com.portfolio.platform.view.WaveView;

/**
 * Binds the views of layout fragment_pairing_look_for_device by id.
 */
public class FragmentPairingLookForDeviceBinding extends DashBoardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        // ftv_title and ftv_description both feed FlexibleTextView parameters, so their slots 1
        // and 2 must stay in this order.
        sViewsWithIds.put(R.id.ftv_title, 1);
        sViewsWithIds.put(R.id.ftv_description, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.wave_view, 4);
        sViewsWithIds.put(R.id.dash_bar, 5);
    }

    public FragmentPairingLookForDeviceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentPairingLookForDeviceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root view, passed on as a ConstraintLayout, so the cast fails if the
        // layout's root is not a ConstraintLayout.
        super(bindingComponent, root, 0, (FlexibleTextView) bindings[1], (FlexibleTextView) bindings[2], (RTLImageView) bindings[3], (WaveView) bindings[4], (DashBar) bindings[5], (ConstraintLayout) bindings[0]);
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
