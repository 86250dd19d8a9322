/*
 * Binds a detail screen layout of 7 views. The static table assigns five view ids to slots 2 to 6,
 * mapBindings fills the array from the root, and the constructor hands the typed slots to the base
 * class while keeping the ConstraintLayout root for itself. The layout has no variables, so the
 * dirty flag only records that a rebind is pending. The constructor and invalidateAll set the
 * flag, and executeBindings clears it.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;
import androidx.databinding.DataBindingComponent;

public class DetailBinding extends DetailBindingBase {
    public static ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The root view from slot 0, kept here because the base constructor does not receive it.
     */
    public final ConstraintLayout mRoot;
    public long mDirtyFlags;

    static {
        // Slots 0 and 1 have no id entries. The constructor reads them as the root layout and the
        // ScrollView.
        sViewsWithIds.put(2131362495, 2);
        sViewsWithIds.put(2131362711, 3);
        sViewsWithIds.put(2131362382, 4);
        sViewsWithIds.put(2131362263, 5);
        sViewsWithIds.put(2131362186, 6);
    }

    public DetailBinding(DataBindingComponent dataBindingComponent, View root) {
        // 7 slots: the root, the ScrollView and the five ids above.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public DetailBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor, not the slot order. For example,
        // slot 6, the button, is passed first and slot 1, the ScrollView, last.
        super(dataBindingComponent, root, 0, (FlexibleButton) bindings[6], (FlexibleTextView) bindings[5], (FlexibleTextView) bindings[4], (RTLImageView) bindings[2], (ProgressBar) bindings[3], (ScrollView) bindings[1]);
        this.mDirtyFlags = -1;
        this.mRoot = (ConstraintLayout) bindings[0];
        ((ViewGroup) this.mRoot).setTag(null);
        // Like the root above, the ScrollView has its tag cleared once it is bound.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Sets the pending flag and schedules the first rebind after the views are tagged.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to evaluate, so a rebind only clears the flag.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty bit this binding uses.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected with false because no variables exist.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
