/*
 * Binds a twelve-view layout rooted at a ConstraintLayout to the fields of SignUpBinding, and it
 * carries no data variables. The two-argument constructor collects views through mapBindings and
 * sViewsWithIds into a twelve-slot array, and the array constructor casts each slot into the
 * parent's parameters. One flag word, mDirtyFlags, is the whole binding state: invalidateAll sets
 * it, executeBindings clears it and hasPendingBindings reads it, each under the object's lock.
 */
package com.solrerio;

import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.view.FlexibleTextInputEditText;
import com.portfolio.platform.view.FlexibleTextInputLayout;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.ProgressButton;
import com.portfolio.platform.view.RTLImageView;

public class InputFormBinding extends SignUpBinding {

    public static ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    // view id -> index in the bindings array
    static {
        // Indices 1 to 11 come from these ids; slot 0 is the root view, which mapBindings locates
        // without an entry here.
        sViewsWithIds.put(2131362099, 1);
        sViewsWithIds.put(2131362476, 2);
        sViewsWithIds.put(2131362454, 3);
        sViewsWithIds.put(2131362154, 4);
        sViewsWithIds.put(2131362453, 5);
        sViewsWithIds.put(2131362153, 6);
        sViewsWithIds.put(2131363011, 7);
        sViewsWithIds.put(2131363010, 8);
        sViewsWithIds.put(2131362456, 9);
        sViewsWithIds.put(2131362157, 10);
        sViewsWithIds.put(2131362782, 11);
    }

    public InputFormBinding(final DataBindingComponent bindingComponent, final View root) {
        // 12 is the array size: the largest index, 11, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12
                , InputFormBinding.sIncludes, InputFormBinding.sViewsWithIds));
    }

    public InputFormBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // Arguments follow the parent's parameter order, not the array order. For example,
        // array[6] comes before array[4], and the root, array[0], is the ninth view argument.
        super(bindingComponent, root, 0
                , (ConstraintLayout) array[1]
                , (FlexibleTextInputEditText) array[6]
                , (FlexibleTextInputEditText) array[4]
                , (FlexibleTextInputEditText) array[10]
                , (FlexibleTextInputLayout) array[5]
                , (FlexibleTextInputLayout) array[3]
                , (FlexibleTextInputLayout) array[9]
                , (RTLImageView) array[2]
                , (ConstraintLayout) array[0]
                , (ProgressButton) array[11]
                , (FlexibleTextView) array[8]
                , (FlexibleTextView) array[7]
        );
        this.mDirtyFlags = -1L;
        // This root is the parent's field, assigned from array[0], while the constructor parameter
        // of the same name is the view that setRootTag receives next.
        this.root.setTag((Object) null);
        this.setRootTag(root);
        // Called last so the rebind it schedules sees every field set.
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
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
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
}
