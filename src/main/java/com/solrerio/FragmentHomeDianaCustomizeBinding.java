/*
 * Finds seven views of the customize layout and passes them, cast to their widget types, to the
 * FragmentDianaCustomizeBinding superclass constructor. mapBindings fills an eight-slot array
 * using the static id table. The private constructor hands slots 1 to 7 upward in table order,
 * then tags the root and invalidates. With no variables or observed fields, a rebind only clears
 * mDirtyFlags.
 */
package com.solrerio;

import com.portfolio.platform.view.indicator.CustomPageIndicator;
import com.portfolio.platform.view.recyclerview.RecyclerViewPager;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Binds the views of layout fragment_home_diana_customize by id.
 */
public class FragmentHomeDianaCustomizeBinding extends FragmentDianaCustomizeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's index is the position of its view among the superclass constructor's view
     * arguments; for example, cpi_preset at 4 becomes the fourth view argument, a
     * CustomPageIndicator.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tvCancel, 1);
        sViewsWithIds.put(R.id.btn_secondary, 2);
        sViewsWithIds.put(R.id.cl_no_device, 3);
        sViewsWithIds.put(R.id.cpi_preset, 4);
        sViewsWithIds.put(R.id.iv_no_device, 5);
        sViewsWithIds.put(R.id.rv_preset, 6);
        sViewsWithIds.put(R.id.tv_tap_icon_to_customize, 7);
    }

    public FragmentHomeDianaCustomizeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentHomeDianaCustomizeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 must both hold FlexibleButton views, and slot 6 a RecyclerViewPager, or a
        // cast throws before the superclass is built.
        super(bindingComponent, root, 0, (FlexibleButton) bindings[1], (FlexibleButton) bindings[2], (ConstraintLayout) bindings[3], (CustomPageIndicator) bindings[4], (ImageView) bindings[5], (RecyclerViewPager) bindings[6], (FlexibleTextView) bindings[7]);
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
