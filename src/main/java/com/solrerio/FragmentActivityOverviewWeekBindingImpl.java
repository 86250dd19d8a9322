/*
 * Data binding for a layout with a root ConstraintLayout and one OverviewWeekChart. mapBindings
 * collects 2 views: the root at index 0 and the chart, found through the single id in
 * sViewsWithIds, at index 1. No binding variables exist, so setVariable and onFieldChange always
 * return false and executeBindings only clears the dirty flag.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.ui.view.chart.overview.OverviewWeekChart;
import androidx.databinding.DataBindingComponent;

public class FragmentActivityOverviewWeekBindingImpl extends ActivityOverviewWeekBinding {
    public static ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Held so its tag can be cleared; the chart itself is passed to the superclass.
     */
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131363178, 1);
    }

    public FragmentActivityOverviewWeekBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    public FragmentActivityOverviewWeekBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (OverviewWeekChart) objArr[1]);
        // Starts with every bit set, and invalidateAll() then narrows the flags to 1.
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a pending rebind, which the executeBindings scheduled by requestRebind
            // clears.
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
            // True from construction until executeBindings first runs, and again after each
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
