/*
 * Binds a layout of nine views into BaseFlexBinding: the root and eight id-mapped views. The
 * layout has no variables, so only the dirty flag changes. invalidateAll sets the flag and
 * requests a rebind, executeBindings resets it, and hasPendingBindings answers from it under the
 * same lock.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.portfolio.platform.view.FlexibleTextView;
import androidx.databinding.DataBindingComponent;

public class FragmentGoalTrackingOverviewBindingImpl extends BaseFlexBinding {
    public static ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // These ids map to slots 1 through 8 of the array that mapBindings fills.
        sparseIntArray.put(2131363108, 1);
        VIEWS_WITH_IDS.put(2131363109, 2);
        VIEWS_WITH_IDS.put(2131362237, 3);
        VIEWS_WITH_IDS.put(2131362003, 4);
        VIEWS_WITH_IDS.put(2131362238, 5);
        VIEWS_WITH_IDS.put(2131362226, 6);
        VIEWS_WITH_IDS.put(2131362232, 7);
        VIEWS_WITH_IDS.put(2131362746, 8);
    }

    public FragmentGoalTrackingOverviewBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 9 slots: the root at index 0 plus the eight mapped views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    public FragmentGoalTrackingOverviewBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Casts follow the base constructor's parameter order. Slot 0, the root, is the sixth view
        // argument, and slots 1 and 2 come last as plain Views.
        super(bindingComponent, view, 0, (ConstraintLayout) objArr[4], (FlexibleTextView) objArr[6], (FlexibleTextView) objArr[7], (FlexibleTextView) objArr[3], (FlexibleTextView) objArr[5], (ConstraintLayout) objArr[0], (RecyclerView) objArr[8], (View) objArr[1], (View) objArr[2]);
        // Non-zero flags keep hasPendingBindings() true until executeBindings() resets them to 0.
        this.mDirtyFlags = -1;
        // The tag is cleared after mapping; setRootTag then stores this binding on the root.
        this.rootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables, every id returns false, so callers know the value was not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
