/*
 * Data binding that finds seven views and hands them to BaseSearchBinding: the root goes in slot 0
 * and six id-mapped views go in slots 1 to 6. The layout declares no variables or observed fields,
 * so mDirtyFlags is the only state. The constructor marks it, invalidateAll sets it and asks for a
 * rebind, executeBindings resets it to 0, and hasPendingBindings reports whether it is non-zero.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleEditText;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;
import com.portfolio.platform.view.fastscrollrecyclerview.AlphabetFastScrollRecyclerView;
import androidx.databinding.DataBindingComponent;

public class AlphabetListBinding extends BaseSearchBinding {
    public static ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // Each put pairs a view id with the array slot that mapBindings fills with that view; slot
        // 0 is kept for the root.
        sparseIntArray.put(2131362495, 1);
        VIEWS_WITH_IDS.put(2131362382, 2);
        VIEWS_WITH_IDS.put(2131362197, 3);
        VIEWS_WITH_IDS.put(2131362494, 4);
        VIEWS_WITH_IDS.put(2131362758, 5);
        VIEWS_WITH_IDS.put(2131362166, 6);
    }

    public AlphabetListBinding(DataBindingComponent bindingComponent, View view) {
        // 7 is the array size: the root plus the six mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    public AlphabetListBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Arguments follow the base constructor's order, not slot order; for example slot 6 is
        // passed first as the FlexibleButton, and slot 0 is passed as the ConstraintLayout root.
        super(bindingComponent, view, 0, (FlexibleButton) objArr[6], (FlexibleEditText) objArr[3], (FlexibleTextView) objArr[2], (ImageView) objArr[4], (RTLImageView) objArr[1], (ConstraintLayout) objArr[0], (AlphabetFastScrollRecyclerView) objArr[5]);
        // All bits stay set until executeBindings clears them, so hasPendingBindings reports pending from construction.
        this.mDirtyFlags = -1;
        // mapBindings has already read the root's tag, so it is cleared before setRootTag stores
        // this binding on the view.
        this.rootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // There are no expressions to evaluate, so executing only clears the flags.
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
            // Only bit 1 is set before requestRebind runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every variable id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
