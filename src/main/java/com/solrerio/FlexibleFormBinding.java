/*
 * Data binding for a form layout. mapBindings collects 15 views: the root at index 0 and each view
 * of the 14 ids in sViewsWithIds at the index stored with it. The constructor casts them and
 * passes them in the superclass's parameter order. The layout has no binding variables, so
 * setVariable and onFieldChange reject everything and executeBindings only clears the dirty flag.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.view.FlexibleAutoCompleteTextView;
import com.portfolio.platform.view.FlexibleEditText;
import com.portfolio.platform.view.FlexibleSwitchCompat;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;
import androidx.databinding.DataBindingComponent;

public class FlexibleFormBinding extends CommuteTimeSettingsDetailBinding {
    /**
     * Never assigned, so it stays null and no included layouts are mapped.
     */
    public static ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each entry's index picks the array slot the constructor reads, so an index and the cast
     * applied to that slot must agree.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131362417, 1);
        sViewsWithIds.put(2131361954, 2);
        sViewsWithIds.put(2131362193, 3);
        sViewsWithIds.put(2131363130, 4);
        sViewsWithIds.put(2131361897, 5);
        sViewsWithIds.put(2131362561, 6);
        sViewsWithIds.put(2131362070, 7);
        sViewsWithIds.put(2131362572, 8);
        sViewsWithIds.put(2131362534, 9);
        sViewsWithIds.put(2131362569, 10);
        sViewsWithIds.put(2131362242, 11);
        sViewsWithIds.put(2131361911, 12);
        sViewsWithIds.put(2131362585, 13);
        sViewsWithIds.put(2131362786, 14);
    }

    public FlexibleFormBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    public FlexibleFormBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (FlexibleAutoCompleteTextView) objArr[5], (View) objArr[12], (FlexibleTextView) objArr[2], (ImageView) objArr[7], (FlexibleEditText) objArr[3], (FlexibleTextView) objArr[11], (RTLImageView) objArr[1], (ImageView) objArr[9], (ConstraintLayout) objArr[6], (View) objArr[10], (ImageView) objArr[8], (LinearLayout) objArr[13], (ConstraintLayout) objArr[0], (FlexibleSwitchCompat) objArr[14], (View) objArr[4]);
        this.mDirtyFlags = -1;
        ((ViewGroup) objArr[0]).setTag(null);
        // After the root's tag is cleared, setRootTag stores this binding on the view so it can be
        // looked up from the view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is used; requestRebind schedules executeBindings, which clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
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
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
