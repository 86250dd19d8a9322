/*
 * Finds the activity day overview's chart, title, workout container and two included workout rows,
 * and hands them to DayOverviewBinding. mapBindings fills six slots from the id table and the
 * include table. The private constructor casts the slots and passes the included rows as their own
 * ItemWorkoutActivityBinding objects. The layout has no variables or observed fields, so a rebind
 * only clears the dirty flag set at construction.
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
 * Binds the views of layout fragment_activity_overview_day by id.
 */
public class FragmentActivityOverviewDayBinding extends DayOverviewBinding {
    /**
     * Its size of 6 matches the slot count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.chart, 1);
        sViewsWithIds.put(R.id.title, 2);
        // The two included item_workout_activity layouts under the workout list (slot 5, bound by its tag) fill slots 3 and 4 with their own bindings.
        sIncludes.setIncludes(5, new String[]{"item_workout_activity", "item_workout_activity"}, new int[]{3, 4}, new int[]{R.layout.item_workout_activity, R.layout.item_workout_activity});
        sViewsWithIds.put(R.id.container, 5);
    }

    public FragmentActivityOverviewDayBinding(DataBindingComponent bindingComponent, View root) {
        // The six slots are the root at 0, the chart at 1, the title at 2, the two included rows
        // at 3 and 4, and the container at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentActivityOverviewDayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (OverviewDayChart) bindings[1], (FlexibleTextView) bindings[2], (ItemWorkoutActivityBinding) bindings[3], (ItemWorkoutActivityBinding) bindings[4], (LinearLayout) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // After slot 0's layout tag is cleared, the root's tag is set to this binding so the
        // binding can be looked up from the view.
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
