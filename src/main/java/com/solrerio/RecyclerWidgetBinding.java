/*
 * Binds four views into BaseWidgetBinding: a ConstraintLayout root, an ImageView, a
 * FlexibleTextView and a RecyclerView. It holds no variables, so mDirtyFlags alone records whether
 * a rebind is pending. The constructor and invalidateAll set it, and executeBindings clears it.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.portfolio.platform.view.FlexibleTextView;
import androidx.databinding.DataBindingComponent;

public class RecyclerWidgetBinding extends BaseWidgetBinding {
    public static ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // Slot 1 holds the ImageView, slot 2 the FlexibleTextView and slot 3 the RecyclerView, as
        // the constructor's casts show.
        sparseIntArray.put(2131362524, 1);
        VIEWS_WITH_IDS.put(2131362382, 2);
        VIEWS_WITH_IDS.put(2131362766, 3);
    }

    public RecyclerWidgetBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots: the root in slot 0 and the three mapped views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    public RecyclerWidgetBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (FlexibleTextView) objArr[2], (ImageView) objArr[1], (ConstraintLayout) objArr[0], (RecyclerView) objArr[3]);
        // All bits set keep hasPendingBindings() true until executeBindings() zeroes the flags.
        this.mDirtyFlags = -1;
        // The root tag is cleared once mapping has used it; setRootTag then attaches this binding
        // to the view.
        this.rootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The flag is written under the lock before the rebind is requested.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
