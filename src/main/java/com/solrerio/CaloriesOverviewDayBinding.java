/*
 * Data binding for the calories day overview layout. The static table maps each view id to a slot,
 * the public constructor fills a six-slot array from the root view, and the private one casts
 * slots 1 to 5 into typed fields. The layout binds no variables or observable fields, so a rebind
 * only clears one dirty flag.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.R;
import com.portfolio.platform.ui.view.chart.overview.OverviewDayChart;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Binds the views of layout fragment_calories_overview_day by id.
 */
public class CaloriesOverviewDayBinding extends ViewDataBinding {
    public final OverviewDayChart dayChart;
    public final FlexibleTextView detailText;
    public final FlexibleTextView firstWorkoutItem;
    public final LinearLayout llWorkout;
    public final FlexibleTextView secondWorkoutItem;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each slot number here must match the cast of the same index in the private constructor. Slot
     * 0 has no id in this table and is read as a plain View.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, which sets all bits. The constructor then calls invalidateAll, which sets it
     * to 1.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.day_chart, 1);
        sViewsWithIds.put(R.id.detail_text, 2);
        sViewsWithIds.put(R.id.first_workout_item, 3);
        sViewsWithIds.put(R.id.ll_workout, 4);
        sViewsWithIds.put(R.id.second_workout_item, 5);
    }

    public CaloriesOverviewDayBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the array length: slot 0 plus the five ids mapped in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CaloriesOverviewDayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dayChart = (OverviewDayChart) bindings[1];
        this.detailText = (FlexibleTextView) bindings[2];
        this.firstWorkoutItem = (FlexibleTextView) bindings[3];
        this.llWorkout = (LinearLayout) bindings[4];
        this.secondWorkoutItem = (FlexibleTextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on this guards mDirtyFlags, which hasPendingBindings and executeBindings also
        // use under the same lock.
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
        // The layout has no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a rebind only resets the flag to 0 and
        // hasPendingBindings then reports false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
