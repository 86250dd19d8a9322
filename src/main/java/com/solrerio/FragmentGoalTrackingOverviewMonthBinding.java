/*
 * Wraps a layout whose only id-tagged child is calendar_month, a RecyclerViewCalendar stored in
 * calendarMonth. mapBindings fills a 2-slot array, and the private constructor takes the root from
 * slot 0 and the calendar from slot 1. invalidateAll marks the binding dirty and requests a
 * rebind, and executeBindings clears the flag without touching any view.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.R;
import com.portfolio.platform.view.recyclerview.RecyclerViewCalendar;

/**
 * Binds the views of layout fragment_goal_tracking_overview_month by id.
 */
public class FragmentGoalTrackingOverviewMonthBinding extends ViewDataBinding {
    public final RecyclerViewCalendar calendarMonth;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The calendar takes slot 1; slot 0 stays for the root.
        sViewsWithIds.put(R.id.calendar_month, 1);
    }
    private long mDirtyFlags = -1;

    public FragmentGoalTrackingOverviewMonthBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the calendar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentGoalTrackingOverviewMonthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Read once here. The field is final, so it keeps this view for the life of the binding.
        this.calendarMonth = (RecyclerViewCalendar) bindings[1];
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
            // A non-zero value means executeBindings has not run since the last invalidateAll.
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
            // Nothing is bound to the calendar, so this only clears the flag.
            mDirtyFlags = 0;
        }
    }
}
