/*
 * Data binding with no variables over a nine-slot view array: the root plus eight ids. All nine
 * views go to ActiveTimeOverviewBinding, two of them as plain View. The constructor then clears
 * the root layout's tag, registers the root, and marks everything dirty. mDirtyFlags is the only
 * state, guarded by the instance lock: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.portfolio.platform.view.FlexibleTextView;
import androidx.databinding.DataBindingComponent;

public class SleepSummaryBinding extends ActiveTimeOverviewBinding {

    public static ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    // View ids mapped to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363108, 1);
        sViewsWithIds.put(2131363109, 2);
        sViewsWithIds.put(2131362237, 3);
        sViewsWithIds.put(2131362003, 4);
        sViewsWithIds.put(2131362238, 5);
        sViewsWithIds.put(2131362226, 6);
        sViewsWithIds.put(2131362232, 7);
        sViewsWithIds.put(2131362746, 8);
    }

    /**
     * Starts at -1L, all bits set, so hasPendingBindings() reports pending work until executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;

    public SleepSummaryBinding(DataBindingComponent bindingComponent, View view) {
        // The array holds 9 slots. Each slot must hold a view of the type the next constructor
        // casts it to.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    public SleepSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass order, not the array indices. For example, index 4
        // is passed first, index 0 sixth and index 2 last.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[4]
                , (FlexibleTextView) bindings[6]
                , (FlexibleTextView) bindings[7]
                , (FlexibleTextView) bindings[3]
                , (FlexibleTextView) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[8]
                , (View) bindings[1]
                , (View) bindings[2]
        );
        this.rootLayout.setTag(null);
        // Ties this binding to its root view so it can be found from that view later.
        setRootTag(root);
        // Runs last, after every view field is set, because requestRebind() may touch them.
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no variables there is nothing to apply, so a pass only resets the flags to
            // clean.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that executeBindings() and invalidateAll() write under.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending, so hasPendingBindings returns true until the
            // requested rebind runs executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are known here, so every call reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never request a rebind.
        return false;
    }

}
