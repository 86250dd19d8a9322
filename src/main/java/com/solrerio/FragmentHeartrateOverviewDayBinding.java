/*
 * Looks up the day chart and the workout container of the daily heart rate overview layout and
 * keeps them as public final fields. The public constructor runs mapBindings over the root with a
 * three-slot array, and the private one casts slots 1 and 2 into the fields and then invalidates
 * once. mDirtyFlags is the only mutable state; since the binding takes no variables, a rebind just
 * resets it to 0.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.R;
import com.portfolio.platform.view.chart.TodayHeartRateChart;

/**
 * Binds the views of layout fragment_heartrate_overview_day by id.
 */
public class FragmentHeartrateOverviewDayBinding extends ViewDataBinding {
    public final TodayHeartRateChart dayChart;
    public final LinearLayout llWorkout;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.heartrate_overview_day_chart, 1);
        sViewsWithIds.put(R.id.heartrate_overview_day_ll_workout, 2);
    }

    public FragmentHeartrateOverviewDayBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 for the root, 1 for the chart id and 2 for the workout container id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentHeartrateOverviewDayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dayChart = (TodayHeartRateChart) bindings[1];
        this.llWorkout = (LinearLayout) bindings[2];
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
