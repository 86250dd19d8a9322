/*
 * Binds a seven-view card layout with no variables. mapBindings finds views by the ids in
 * sViewsWithIds, and the second constructor hands the typed ones to the superclass, keeps the root
 * as rootLayout and marks the binding dirty. executeBindings() only clears that flag, so a rebind
 * touches no view.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.view.FlexibleTextView;
import androidx.databinding.DataBindingComponent;

public class ItemCardBindingImpl extends ItemTextBinding {

    /**
     * The root view, slot 0 of the mapped array, is kept here instead of being passed to the
     * superclass.
     */
    public final ConstraintLayout rootLayout;

    public static ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, so hasPendingBindings() reports dirty until executeBindings() clears it.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(2131362736, 1);
        sViewsWithIds.put(2131362461, 2);
        sViewsWithIds.put(2131362382, 3);
        sViewsWithIds.put(2131362276, 4);
        sViewsWithIds.put(2131363046, 5);
        sViewsWithIds.put(2131362942, 6);
    }

    public ItemCardBindingImpl(DataBindingComponent component, View view) {
        // Seven slots: the root at 0 and the six mapped ids at 1 through 6.
        this(component, view, mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    public ItemCardBindingImpl(DataBindingComponent component, View view, Object[] objArr) {
        // Slots reach the superclass out of numeric order (4, 3, 2, 1, 6, 5), so the argument
        // position, not the slot number, decides which field each view fills.
        super(component, view, 0, (FlexibleTextView) objArr[4], (FlexibleTextView) objArr[3], (ImageView) objArr[2], (ConstraintLayout) objArr[1], (FlexibleTextView) objArr[6], (FlexibleTextView) objArr[5]);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        // Tag clearing happens before invalidateAll(), which marks the binding dirty and calls requestRebind().
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so callers get false for any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
