/*
 * Binds the auto-complete search layout's views to typed fields and has no bound variables. The
 * first constructor lets mapBindings find the root plus the eight views listed in sViewsWithIds.
 * The second constructor casts each array slot to its widget type for the base class. Because
 * nothing is bound, executeBindings only clears mDirtyFlags.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.portfolio.platform.view.FlexibleAutoCompleteTextView;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;
import androidx.databinding.DataBindingComponent;

public class AutoCompleteSearchBinding extends AutoCompleteSearchBindingBase {
    public static ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for the
     * root, which becomes container.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131361900, 1);
        sViewsWithIds.put(2131362382, 2);
        sViewsWithIds.put(2131361897, 3);
        sViewsWithIds.put(2131362067, 4);
        sViewsWithIds.put(2131362569, 5);
        sViewsWithIds.put(2131362330, 6);
        sViewsWithIds.put(2131362941, 7);
        sViewsWithIds.put(2131362715, 8);
    }

    public AutoCompleteSearchBinding(DataBindingComponent component, View view) {
        // 9 is the array size: the root in slot 0 plus the eight ids above in slots 1 to 8.
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Accepts no variable, so false comes back for every id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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

    public AutoCompleteSearchBinding(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, 0, (FlexibleAutoCompleteTextView) objArr[3], (RTLImageView) objArr[1], (ImageView) objArr[4], (FlexibleTextView) objArr[6], (FlexibleTextView) objArr[2], (View) objArr[5], (RecyclerView) objArr[8], (ConstraintLayout) objArr[0], (FlexibleTextView) objArr[7]);
        // Every bit set marks everything dirty; invalidateAll below then sets 1 and asks for a
        // rebind, so hasPendingBindings is true until executeBindings runs.
        this.mDirtyFlags = -1;
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
