/*
 * Data binding class for the about layout, with no binding variables. The static table maps the
 * ids that mapBindings looks for to slots 1 to 6 of a seven-slot array, where slot 0 is the root.
 * The constructor hands those slots to the superclass as typed views. invalidateAll marks the
 * binding dirty and requests a rebind, and executeBindings only clears the dirty mark, because
 * nothing is bound.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.view.FlexibleTextView;
import androidx.databinding.DataBindingComponent;

public class FragmentAboutBinding extends FragmentAboutBindingBase {
    public static ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are the ids that mapBindings looks up; values are the slot indexes in objArr. The
     * constructor reads slots 5, 4, 2, 1, 6 and 3, in that order.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(2131362273, 1);
        sViewsWithIds.put(2131362272, 2);
        sViewsWithIds.put(2131362569, 3);
        sViewsWithIds.put(2131362270, 4);
        sViewsWithIds.put(2131362268, 5);
        sViewsWithIds.put(2131362321, 6);
    }

    public FragmentAboutBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (ConstraintLayout) objArr[0], (FlexibleTextView) objArr[5], (FlexibleTextView) objArr[4], (FlexibleTextView) objArr[2], (FlexibleTextView) objArr[1], (FlexibleTextView) objArr[6], (View) objArr[3]);
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public FragmentAboutBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any variable id, because this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
