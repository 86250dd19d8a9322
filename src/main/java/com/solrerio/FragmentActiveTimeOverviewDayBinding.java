/*
 * Finds the day overview's views in the inflated layout and hands them to
 * ActiveTimeOverviewDayBinding. mapBindings fills a six-slot array from the id table and the
 * include table, and the private constructor casts each slot to its type. The layout has no
 * variables or observed fields, so binding only moves a dirty flag: set at construction, scheduled
 * by requestRebind and cleared by executeBindings.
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
 * Binds the views of layout fragment_active_time_overview_day by id.
 */
public class FragmentActiveTimeOverviewDayBinding extends ActiveTimeOverviewDayBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.overview_day_chart, 1);
        sViewsWithIds.put(R.id.flexible_text_view, 2);
        // The two included workout_item layouts under the workout list (slot 5, bound by its tag) fill slots 3 and 4 with their own bindings.
        sIncludes.setIncludes(5, new String[]{"workout_item", "workout_item"}, new int[]{3, 4}, new int[]{R.layout.workout_item, R.layout.workout_item});
        sViewsWithIds.put(R.id.linear_layout, 5);
    }

    public FragmentActiveTimeOverviewDayBinding(DataBindingComponent bindingComponent, View root) {
        // The count 6 is the highest slot, 5, plus one: the root is at 0, the ids at 1, 2 and 5,
        // and the includes at 3 and 4. IncludedLayouts is built with the same size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentActiveTimeOverviewDayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (OverviewDayChart) bindings[1], (FlexibleTextView) bindings[2], (WorkoutItemBinding) bindings[3], (WorkoutItemBinding) bindings[4], (LinearLayout) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Slot 0 is the root; after its layout tag is cleared, the root's tag is set to this
        // binding so the binding can be looked up from the view.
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
        // The layout declares no variables, so every id is rejected.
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
