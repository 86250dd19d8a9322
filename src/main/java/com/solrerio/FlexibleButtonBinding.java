/*
 * Data-binding class for a five-view layout that binds no variables. mapBindings uses the static
 * id table to fill a five-slot array from the root view, the constructor casts the slots for
 * BaseButtonBinding, and the dirty-flag methods track whether a rebind is pending.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleImageButton;
import com.portfolio.platform.view.FlexibleTextView;
import androidx.databinding.DataBindingComponent;

public class FlexibleButtonBinding extends BaseButtonBinding {
    public static ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are the view ids looked up by mapBindings; values are their slots 1 to 4 in its array,
     * and slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 with all bits set; invalidateAll lowers it to 1 and executeBindings clears it
     * to 0.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(2131362276, 1);
        sViewsWithIds.put(2131362420, 2);
        sViewsWithIds.put(2131362177, 3);
        sViewsWithIds.put(2131362486, 4);
    }

    public FlexibleButtonBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public FlexibleButtonBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots are passed in the order BaseButtonBinding's parameters expect, not in slot order:
        // 3, 1, 2, 0, 4.
        super(bindingComponent, view, 0, (FlexibleButton) objArr[3], (FlexibleTextView) objArr[1], (FlexibleImageButton) objArr[2], (ConstraintLayout) objArr[0], (ImageView) objArr[4]);
        ((ViewGroup) this.view4).setTag(null);
        setRootTag(view);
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
        // Returning false rejects every variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
