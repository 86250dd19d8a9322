/*
 * Data binding class for the weekly sleep overview layout. It maps one id to slot 1, which holds
 * the chart, and keeps slot 0 as the root ConstraintLayout. Like the other bindings without
 * variables, it sets a dirty flag on invalidateAll and requests a rebind, and executeBindings only
 * resets that flag to zero. hasPendingBindings reports that flag.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.ui.view.chart.overview.OverviewSleepWeekChart;
import androidx.databinding.DataBindingComponent;

public class FragmentOverviewSleepWeekBinding extends FragmentSleepOverviewWeekBinding {
    public static ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(2131363178, 1);
    }

    public FragmentOverviewSleepWeekBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (OverviewSleepWeekChart) objArr[1]);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public FragmentOverviewSleepWeekBinding(DataBindingComponent bindingComponent, View view) {
        // A two-slot array: slot 0 is the root layout and slot 1 is the OverviewSleepWeekChart
        // passed to the superclass.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
