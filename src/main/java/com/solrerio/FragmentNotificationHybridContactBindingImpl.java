/*
 * Binds a six-view layout rooted at a ConstraintLayout to the fields of AlphabetSearchBinding, and
 * it carries no data variables. The two-argument constructor collects the views with mapBindings
 * and sViewsWithIds into a six-slot array, and the array constructor casts each slot into the
 * parent's parameters. mDirtyFlags is the only state: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it, each under the object's lock.
 */
package com.solrerio;

import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.view.FlexibleEditText;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;
import com.portfolio.platform.view.fastscrollrecyclerview.AlphabetFastScrollRecyclerView;

public class FragmentNotificationHybridContactBindingImpl extends AlphabetSearchBinding {

    public static ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    // view id -> index in the bindings array
    static {
        // Indices 1 to 5 come from these ids; index 0 is the root view, which mapBindings locates
        // without this table.
        FragmentNotificationHybridContactBindingImpl.sViewsWithIds.put(2131362476, 1);
        FragmentNotificationHybridContactBindingImpl.sViewsWithIds.put( 2131362382, 2);
        FragmentNotificationHybridContactBindingImpl.sViewsWithIds.put( 2131362198, 3);
        FragmentNotificationHybridContactBindingImpl.sViewsWithIds.put( 2131362492, 4);
        FragmentNotificationHybridContactBindingImpl.sViewsWithIds.put( 2131362755, 5);
    }

    public FragmentNotificationHybridContactBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // 6 is the array size and must exceed the largest index registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
            FragmentNotificationHybridContactBindingImpl.sIncludes, FragmentNotificationHybridContactBindingImpl.sViewsWithIds));
    }

    public FragmentNotificationHybridContactBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // Parameter order differs from array order. For example, array[3] is the FlexibleEditText,
        // and array[0], the root, becomes container.
        super(bindingComponent, root, 0, (FlexibleEditText) array[3],
            (FlexibleTextView) array[2], (RTLImageView) array[1],
            (RTLImageView) array[4], (ConstraintLayout) array[0],
            (AlphabetFastScrollRecyclerView) array[5]);
        // Every bit set, so the binding reads as pending until the first executeBindings.
        this.mDirtyFlags = -1L;
        this.container.setTag((Object) null);
        this.setRootTag(root);
        // Called last so the rebind it schedules sees every field assigned.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {

        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since this binding declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
