/*
 * View binding for a layout of 16 views that declares no variables and observes no fields. The
 * static table pairs 15 keys with slots 1 to 15 of the array that ViewDataBinding.mapBindings
 * fills. The two-argument constructor builds that array, and the three-argument one casts each
 * slot to the view type the base constructor expects. The dirty flag is the only state:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it without touching any
 * view.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;
import androidx.databinding.DataBindingComponent;

public class EditTextBinding extends EditTextBindingBase {
    public static ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is pending; guarded by this object's lock.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362476, 1);
        sViewsWithIds.put(2131362010, 2);
        sViewsWithIds.put(2131363070, 3);
        sViewsWithIds.put(2131362506, 4);
        sViewsWithIds.put(2131362288, 5);
        sViewsWithIds.put(2131362287, 6);
        sViewsWithIds.put(2131362061, 7);
        sViewsWithIds.put(2131362149, 8);
        sViewsWithIds.put(2131362159, 9);
        sViewsWithIds.put(2131362160, 10);
        sViewsWithIds.put(2131362151, 11);
        sViewsWithIds.put(2131362322, 12);
        sViewsWithIds.put(2131362289, 13);
        sViewsWithIds.put(2131362192, 14);
        sViewsWithIds.put(2131361929, 15);
    }

    public EditTextBinding(DataBindingComponent bindingComponent, View view) {
        // 16 is the array length: slot 0 plus the 15 slots named in the table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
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
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public EditTextBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The casts follow the base constructor's parameter order, not slot order, so slot 15
        // comes first and slot 0 comes near the end. A slot holding a different view type makes
        // its cast throw ClassCastException.
        super(bindingComponent, view, 0, (FlexibleButton) objArr[15], (ConstraintLayout) objArr[2], (ConstraintLayout) objArr[7], (EditText) objArr[8], (EditText) objArr[11], (EditText) objArr[9], (EditText) objArr[10], (FlexibleButton) objArr[14], (FlexibleTextView) objArr[6], (FlexibleTextView) objArr[5], (FlexibleTextView) objArr[13], (FlexibleTextView) objArr[12], (RTLImageView) objArr[1], (RTLImageView) objArr[4], (ConstraintLayout) objArr[0], (FlexibleTextView) objArr[3]);
        this.mDirtyFlags = -1;
        this.root.setTag((Object) null);
        setRootTag(view);
        // Sets the flag to 1 in place of the -1 set above and requests the first rebind.
        invalidateAll();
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
