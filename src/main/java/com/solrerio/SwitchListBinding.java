/*
 * View binding built on FragmentConnectedAppsBinding for a 15-view layout with no variables and no
 * observed fields. The table pairs 14 keys with slots 1 to 14 of the array that mapBindings fills.
 * The three-argument constructor casts the slots in the base constructor's order, starting with
 * three switches from slots 14, 10 and 6. The dirty flag is the only state: invalidateAll sets it
 * to 1 and executeBindings clears it.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.view.FlexibleSwitchCompat;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;
import androidx.databinding.DataBindingComponent;

public class SwitchListBinding extends FragmentConnectedAppsBinding {
    public static ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362476, 1);
        sViewsWithIds.put(2131363070, 2);
        sViewsWithIds.put(2131362057, 3);
        sViewsWithIds.put(2131362551, 4);
        sViewsWithIds.put(2131363074, 5);
        sViewsWithIds.put(2131361974, 6);
        sViewsWithIds.put(2131362022, 7);
        sViewsWithIds.put(2131362523, 8);
        sViewsWithIds.put(2131363022, 9);
        sViewsWithIds.put(2131361971, 10);
        sViewsWithIds.put(2131362020, 11);
        sViewsWithIds.put(2131362514, 12);
        sViewsWithIds.put(2131363017, 13);
        sViewsWithIds.put(2131361970, 14);
    }

    public SwitchListBinding(DataBindingComponent bindingComponent, View view) {
        // 15 is the array length: slot 0 plus the 14 table slots.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public SwitchListBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 0 is passed as the ConstraintLayout that follows the four RTLImageView slots. A
        // slot holding a different view type makes its cast throw ClassCastException.
        super(bindingComponent, view, 0, (FlexibleSwitchCompat) objArr[14], (FlexibleSwitchCompat) objArr[10], (FlexibleSwitchCompat) objArr[6], (ConstraintLayout) objArr[11], (ConstraintLayout) objArr[7], (ConstraintLayout) objArr[3], (RTLImageView) objArr[1], (RTLImageView) objArr[12], (RTLImageView) objArr[8], (RTLImageView) objArr[4], (ConstraintLayout) objArr[0], (FlexibleTextView) objArr[13], (FlexibleTextView) objArr[9], (FlexibleTextView) objArr[2], (FlexibleTextView) objArr[5]);
        this.mDirtyFlags = -1;
        // root comes from the base class; its tag is cleared before setRootTag(view) tags the
        // passed view.
        this.root.setTag((Object) null);
        setRootTag(view);
        // Moves the flag from -1 to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
