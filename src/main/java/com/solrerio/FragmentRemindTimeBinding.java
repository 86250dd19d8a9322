/*
 * Finds the close button and number picker of the remind-time layout by id, takes the root as a
 * ConstraintLayout, and stores all three in public final fields. mapBindings fills a four-slot
 * array, and the private constructor reads slots 1, 0 and 3 into the fields before tagging the
 * root and marking the binding dirty. With no variables, executeBindings only clears the dirty
 * flag that invalidateAll sets.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.NumberPicker;

/**
 * Binds the views of layout fragment_remind_time by id.
 */
public class FragmentRemindTimeBinding extends ViewDataBinding {
    public final FlexibleButton btnClose;
    public final ConstraintLayout clRoot;
    public final NumberPicker numberPicker;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 1 and 3 are mapped; no id takes slot 2, and the constructor does not read it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.number_picker, 3);
    }

    public FragmentRemindTimeBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots cover the root in slot 0 up to the highest mapped slot, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentRemindTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnClose = (FlexibleButton) bindings[1];
        // The layout's root, which the bottom sheet holds.
        this.clRoot = (ConstraintLayout) bindings[0];
        this.numberPicker = (NumberPicker) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
