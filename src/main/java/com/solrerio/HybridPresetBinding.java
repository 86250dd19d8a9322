/*
 * Data binding for a layout with no variables. mapBindings collects its views into a 12-slot array
 * using sViewsWithIds, and the constructor hands them to BaseBinding in a fixed order. The only
 * state is mDirtyFlags: invalidateAll sets it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reads it, all under the instance lock.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.ui.view.DashBar;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleImageButton;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;
import androidx.databinding.DataBindingComponent;

public class HybridPresetBinding extends BaseBinding {

    public static ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    // View ids mapped to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362055, 1);
        sViewsWithIds.put(2131361846, 2);
        sViewsWithIds.put(2131362706, 3);
        sViewsWithIds.put(2131362382, 4);
        sViewsWithIds.put(2131362337, 5);
        sViewsWithIds.put(2131362276, 6);
        sViewsWithIds.put(2131362025, 7);
        sViewsWithIds.put(2131361849, 8);
        sViewsWithIds.put(2131362044, 9);
        sViewsWithIds.put(2131361850, 10);
        sViewsWithIds.put(2131361847, 11);
    }

    /**
     * Starts at -1L, all bits set, so hasPendingBindings() returns true until executeBindings() runs.
     */
    public long mDirtyFlags = -1L;

    public HybridPresetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match BaseBinding's constructor, not the array indices. For
        // example, index 11 is passed second and index 0 is passed last. A view of a different
        // type in any slot makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
                , (RTLImageView) bindings[2]
                , (AppCompatImageView) bindings[11]
                , (FlexibleImageButton) bindings[8]
                , (FlexibleImageButton) bindings[10]
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[9]
                , (ConstraintLayout) bindings[1]
                , (FlexibleTextView) bindings[6]
                , (FlexibleButton) bindings[5]
                , (FlexibleTextView) bindings[4]
                , (DashBar) bindings[3]
                , (ConstraintLayout) bindings[0]
        );
        view12.setTag(null);
        // Registers this binding on its root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    public HybridPresetBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree and returns an array of 12 slots: the root and the
        // eleven ids listed above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no variables, a binding pass has nothing to write and only marks the binding
            // clean.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Shares its lock with executeBindings() and invalidateAll().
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
            // Any non-zero value counts as pending. Setting 1 here makes hasPendingBindings return
            // true until the rebind that requestRebind schedules runs executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled, so every call reports to the caller that the variable was
        // not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes never mark this binding dirty.
        return false;
    }

}
