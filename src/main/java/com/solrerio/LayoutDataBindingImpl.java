/*
 * Data binding for a layout that has views but no bindable variables. The constructor maps six
 * views from the inflated tree, hands them to the generated base class, and schedules a first
 * rebind. Dirty state is one long guarded by the instance lock: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reports it. Running the bindings updates no
 * views.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.view.FlexibleTextView;
import androidx.databinding.DataBindingComponent;

public class LayoutDataBindingImpl extends ItemNotificationHybridBinding {
    public static ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slots 1 to 5 of the bindings array; slot 0 is the root, which is why
     * mapBindings is asked for 6 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362520, 1);
        sViewsWithIds.put(2131362314, 2);
        sViewsWithIds.put(2131362313, 3);
        sViewsWithIds.put(2131362535, 4);
        sViewsWithIds.put(2131363117, 5);
    }

    public LayoutDataBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public LayoutDataBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The slot order must match sViewsWithIds: slot 1 is the first ImageView, the text views
        // go in as slots 3 then 2, slot 4 is the second ImageView and slot 5 is the plain View.
        super(bindingComponent, view, 0, (ConstraintLayout) objArr[0], (FlexibleTextView) objArr[3], (FlexibleTextView) objArr[2], (ImageView) objArr[1], (ImageView) objArr[4], (View) objArr[5]);
        // All bits set until invalidateAll() below resets the flags to 1.
        this.mDirtyFlags = -1;
        ((ViewGroup) objArr[0]).setTag(null);
        setRootTag(view);
        // invalidateAll() marks the binding dirty and then calls requestRebind(). It must run after setRootTag(view).
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // Every read and write of mDirtyFlags holds the instance lock. executeBindings() clears the flags and
        // hasPendingBindings() reports whether any remain.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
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
        // No variables exist, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
