/*
 * Data-binding class for a calories day overview whose LinearLayout holds the same workout item
 * layout included twice, next to a day chart and a text view. Construction maps six view slots,
 * passes the chart, text view, both included bindings and the LinearLayout to the base binding,
 * then invalidates everything. This class has no expressions of its own. Rebinding, pending checks
 * and invalidation are each passed on to the two included workout bindings.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.ui.view.chart.overview.OverviewDayChart;
import com.portfolio.platform.view.FlexibleTextView;
import androidx.databinding.DataBindingComponent;

public class FragmentCaloriesOverviewDayBindingImpl extends BaseOverviewDayChartBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ConstraintLayout root;

    static {
        // Six slots: root 0, LinearLayout 1, the two included bindings 2 and 3, and the two ids
        // mapped below at 4 and 5.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        sIncludes = includedLayouts;
        // Both includes sit inside slot 1, use the same layout and land in slots 2 and 3.
        includedLayouts.setIncludes(1, new String[]{"item_calories_workout_day", "item_calories_workout_day"}, new int[]{2, 3}, new int[]{2131558620, 2131558620});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362113, 4);
        sViewsWithIds.put(2131362239, 5);
    }

    public FragmentCaloriesOverviewDayBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public FragmentCaloriesOverviewDayBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        super(dataBindingComponent, view, 2, (OverviewDayChart) views[4], (FlexibleTextView) views[5], (FlexibleTextBindingBase) views[2], (FlexibleTextBindingBase) views[3], (LinearLayout) views[1]);
        this.mDirtyFlags = -1;
        this.llWorkout.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        this.root = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // The included bindings keep their own dirty state, so they are executed explicitly here.
        ViewDataBinding.executeBindingsOn(this.firstWorkoutItem);
        ViewDataBinding.executeBindingsOn(this.secondWorkoutItem);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.firstWorkoutItem.hasPendingBindings() || this.secondWorkoutItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the only flag value this class sets; executeBindings resets it to 0.
            this.mDirtyFlags = 4;
        }
        this.firstWorkoutItem.invalidateAll();
        this.secondWorkoutItem.invalidateAll();
        requestRebind();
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
