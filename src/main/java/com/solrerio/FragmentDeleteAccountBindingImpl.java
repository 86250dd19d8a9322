/*
 * Binds a layout with a RelativeLayout root and six id-tagged views and no binding variables.
 * Views are located through the id-to-slot table and handed to the superclass constructor. A
 * single dirty flag, guarded by this object's lock, is the only binding state.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;
import androidx.databinding.DataBindingComponent;

public class FragmentDeleteAccountBindingImpl extends ViewRtlButtonBinding {
    public static ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array returned by mapBindings. Slot 0 is the root, so
     * these ids fill slots 1 to 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout rootView;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131362055, 1);
        sViewsWithIds.put(2131361846, 2);
        sViewsWithIds.put(2131362609, 3);
        sViewsWithIds.put(2131363070, 4);
        sViewsWithIds.put(2131362990, 5);
        sViewsWithIds.put(2131362173, 6);
    }

    public FragmentDeleteAccountBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 7 is the array size: the root plus the six mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    public FragmentDeleteAccountBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots follow the superclass parameter order rather than slot order; for example slot 2
        // comes first as the RTLImageView and slot 1 second as the ConstraintLayout.
        super(bindingComponent, view, 0, (RTLImageView) objArr[2], (ConstraintLayout) objArr[1], (FlexibleButton) objArr[6], (LinearLayout) objArr[3], (FlexibleTextView) objArr[5], (FlexibleTextView) objArr[4]);
        // Starts with every bit set; invalidateAll then lowers it to 1 and requests a rebind.
        this.mDirtyFlags = -1;
        this.rootView = (RelativeLayout) objArr[0];
        this.rootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no variables to apply, executing bindings only clears the dirty flag.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                // True from construction until the first executeBindings, and again after each
                // invalidateAll.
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
        // No variable id is handled, so every call reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a change never triggers a rebind.
        return false;
    }
}
