/*
 * Binds a layout of three text views and an image view under a ConstraintLayout root and has no
 * bound variables. mapBindings fills a five-slot array from sViewsWithIds. The second constructor
 * passes slots 1 to 4 to the base class and keeps slot 0 as rootLayout, and executeBindings only
 * clears mDirtyFlags.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.view.FlexibleTextView;
import androidx.databinding.DataBindingComponent;

public class FlexibleTextBinding extends FlexibleTextBindingBase {
    public static ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    /**
     * Root view from slot 0, kept here because the base constructor receives only slots 1 to 4.
     */
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(2131362559, 1);
        sViewsWithIds.put(2131362394, 2);
        sViewsWithIds.put(2131362395, 3);
        sViewsWithIds.put(2131362393, 4);
    }

    public FlexibleTextBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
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

    public FlexibleTextBinding(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, 0, (FlexibleTextView) objArr[4], (FlexibleTextView) objArr[2], (FlexibleTextView) objArr[3], (AppCompatImageView) objArr[1]);
        // Starts with every bit set; invalidateAll then sets 1 and requests a rebind, so
        // hasPendingBindings is true until executeBindings clears it.
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * No variables exist, so every id is rejected.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
