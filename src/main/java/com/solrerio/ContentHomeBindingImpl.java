/*
 * Binds a 13-view layout. The one-argument constructor finds views through the ids in
 * sViewsWithIds, and the second casts each slot and hands them to the superclass before flagging a
 * rebind. Because executeBindings() writes to no view, a rebind leaves every view's content as it
 * was.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;
import androidx.databinding.DataBindingComponent;

/**
 * Binding with no variables: its only dirty state is the single flag that invalidateAll() sets and executeBindings() clears.
 */
public class ContentHomeBindingImpl extends SettingsRowBinding {

    public static ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id to its slot in the array that mapBindings builds. Slot 0 is the
     * root, which has no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, so hasPendingBindings() reports dirty before the first executeBindings(). Any nonzero value counts as dirty.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(2131362055, 1);
        sViewsWithIds.put(2131361846, 2);
        sViewsWithIds.put(2131363070, 3);
        sViewsWithIds.put(2131362609, 4);
        sViewsWithIds.put(2131361945, 5);
        sViewsWithIds.put(2131362430, 6);
        sViewsWithIds.put(2131363122, 7);
        sViewsWithIds.put(2131361939, 8);
        sViewsWithIds.put(2131362428, 9);
        sViewsWithIds.put(2131363123, 10);
        sViewsWithIds.put(2131361937, 11);
        sViewsWithIds.put(2131362427, 12);
    }

    public ContentHomeBindingImpl(DataBindingComponent component, View view) {
        // The 13 matches the slot count: the root at 0 plus the twelve mapped ids at 1 through 12.
        this(component, view, mapBindings(component, view, 13, sIncludes, sViewsWithIds));
    }

    public ContentHomeBindingImpl(DataBindingComponent component, View view, Object[] objArr) {
        // The position of each argument decides which superclass field a slot fills, so the slots
        // must match the table above. A view of the wrong type fails its cast during construction.
        super(component, view, 0, (RTLImageView) objArr[2], (RelativeLayout) objArr[11], (RelativeLayout) objArr[8], (RelativeLayout) objArr[5], (ConstraintLayout) objArr[1], (RTLImageView) objArr[12], (RTLImageView) objArr[9], (RTLImageView) objArr[6], (LinearLayout) objArr[4], (RelativeLayout) objArr[0], (FlexibleTextView) objArr[3], (View) objArr[7], (View) objArr[10]);
        ((View) objArr[0]).setTag(null);
        setRootTag(view);
        // Coming last, this requests the rebind only after every view field has been set.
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
        // requestRebind() runs outside the lock.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports that the id is unknown, and this holds for every id because the
        // binding declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
