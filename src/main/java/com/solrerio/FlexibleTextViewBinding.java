/*
 * Data-binding class for an eight-view layout with no bound variables. mapBindings fills an
 * eight-slot array using the static id table, the constructor casts the slots to a
 * ConstraintLayout, six FlexibleTextViews and a plain View for BaseDataBinding, and the dirty-flag
 * methods report and clear pending rebinds.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.view.FlexibleTextView;
import androidx.databinding.DataBindingComponent;

public class FlexibleTextViewBinding extends BaseDataBinding {
    public static ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps seven view ids to slots 1 to 7; slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 marks every bit dirty until the first executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(2131362273, 1);
        sViewsWithIds.put(2131362272, 2);
        sViewsWithIds.put(2131362569, 3);
        sViewsWithIds.put(2131362270, 4);
        sViewsWithIds.put(2131362268, 5);
        sViewsWithIds.put(2131362291, 6);
        sViewsWithIds.put(2131362321, 7);
    }

    public FlexibleTextViewBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    public FlexibleTextViewBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots go in the order 0, 5, 4, 2, 1, 6, 7, 3 to match the superclass parameters, so the
        // View in slot 3 is passed last.
        super(bindingComponent, view, 0, (ConstraintLayout) objArr[0], (FlexibleTextView) objArr[5], (FlexibleTextView) objArr[4], (FlexibleTextView) objArr[2], (FlexibleTextView) objArr[1], (FlexibleTextView) objArr[6], (FlexibleTextView) objArr[7], (View) objArr[3]);
        ((ViewGroup) this.view1).setTag(null);
        setRootTag(view);
        // Sets the flag to 1 and schedules a first binding pass even though nothing is bound.
        invalidateAll();
    }

    // Clears the dirty flags; this layout has no bound variables.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    // Reports whether bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // Marks everything dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, so no variable can be set on this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
