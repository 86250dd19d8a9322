/*
 * View binding for an 8-view layout with no variables and no observed fields. Seven table entries
 * map to slots 1 to 7 of the array that mapBindings fills. The three-argument constructor casts
 * those slots to the base constructor's types and keeps slot 0 as its own root field. The only
 * state is the dirty flag, set by invalidateAll and cleared by executeBindings.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.NumberPicker;
import androidx.databinding.DataBindingComponent;

public class NumberPickerBinding extends NumberPickerBindingBase {
    public static ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0 of the bound array; its tag is cleared in the constructor before setRootTag(view)
     * runs.
     */
    public final ConstraintLayout root;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362168, 1);
        sViewsWithIds.put(2131362382, 2);
        sViewsWithIds.put(2131362002, 3);
        sViewsWithIds.put(2131362639, 4);
        sViewsWithIds.put(2131362636, 5);
        sViewsWithIds.put(2131362641, 6);
        sViewsWithIds.put(2131362182, 7);
    }

    public NumberPickerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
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

    public NumberPickerBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots 3, 1, 7, 2, 5, 4 and 6 are passed in the base constructor's parameter order; each
        // cast must match the view at that slot.
        super(bindingComponent, view, 0, (ConstraintLayout) objArr[3], (FlexibleButton) objArr[1], (FlexibleButton) objArr[7], (FlexibleTextView) objArr[2], (NumberPicker) objArr[5], (NumberPicker) objArr[4], (NumberPicker) objArr[6]);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.root = constraintLayout;
        constraintLayout.setTag((Object) null);
        setRootTag(view);
        // Changes the flag from -1 to 1 and schedules the first rebind.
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
