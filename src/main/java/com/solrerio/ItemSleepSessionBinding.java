/*
 * Data binding for a layout with a ConstraintLayout root and eight views looked up by id. It takes
 * no variables, so executeBindings only clears mDirtyFlags. hasPendingBindings reports whether
 * that flag is nonzero, which holds from construction and after each invalidateAll until
 * executeBindings runs.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.view.FlexibleTextView;
import androidx.databinding.DataBindingComponent;

public class ItemSleepSessionBinding extends FlexibleTextDataBinding {
    public static ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 1 to 8 of the array that mapBindings builds; slot 0 is the root,
     * hence the array size of 9.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362559, 1);
        sViewsWithIds.put(2131362394, 2);
        sViewsWithIds.put(2131362358, 3);
        sViewsWithIds.put(2131362357, 4);
        sViewsWithIds.put(2131362821, 5);
        sViewsWithIds.put(2131362333, 6);
        sViewsWithIds.put(2131362332, 7);
        sViewsWithIds.put(2131362393, 8);
    }

    public ItemSleepSessionBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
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

    public ItemSleepSessionBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // Slots go to the superclass in a fixed order; if the layout puts another view type in a
        // slot, the cast throws ClassCastException.
        super(bindingComponent, view, 0, (FlexibleTextView) views[7], (FlexibleTextView) views[6], (FlexibleTextView) views[4], (FlexibleTextView) views[3], (FlexibleTextView) views[8], (FlexibleTextView) views[2], (AppCompatImageView) views[1], (View) views[5]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) views[0];
        // Clears the root's tag before setRootTag stores this binding on the view.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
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
        // No variable id is accepted, so every call reports it as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
