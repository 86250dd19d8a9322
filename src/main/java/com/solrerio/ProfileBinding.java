/*
 * Data binding with no variables over a five-slot view array: the root plus four ids. The
 * constructor passes every slot to DualListBinding, registers the root, and marks everything
 * dirty. mDirtyFlags, guarded by the instance lock, is the only state: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings tests it.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.portfolio.platform.view.FlexibleTextView;
import androidx.databinding.DataBindingComponent;

public class ProfileBinding extends DualListBinding {

    public static ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    // View ids mapped to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362964, 1);
        sViewsWithIds.put(2131363049, 2);
        sViewsWithIds.put(2131362752, 3);
        sViewsWithIds.put(2131362767, 4);
    }

    /**
     * Starts at -1L, all bits set, so hasPendingBindings() reports pending work until executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;

    public ProfileBinding(DataBindingComponent bindingComponent, View view) {
        // The array holds 5 slots, one for the root and one for each id listed above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass order, not the array order. For example, index 0
        // goes first and index 2 last, and both RecyclerView slots are passed in index order.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (RecyclerView) bindings[3], (RecyclerView) bindings[4], (FlexibleTextView) bindings[1], (FlexibleTextView) bindings[2]);
        view1.setTag(null);
        // Registers the binding on its root view so the binding can be retrieved from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings write under.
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
            // Any non-zero value means pending work. The rebind requested below eventually runs
            // executeBindings, which resets the value to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are recognised, so every setVariable call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a field change never asks for a rebind.
        return false;
    }

}
