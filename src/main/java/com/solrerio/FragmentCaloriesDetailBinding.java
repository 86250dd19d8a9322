/*
 * Resolves the views of a calorie detail screen by resource id into a 26-slot array and passes
 * them, cast to their types, to OverviewFragmentBinding's constructor. Some superclass parameters
 * get null instead of a view: the two where slots 4 and 5 would go, and the last two arguments. No
 * variables are declared, so the lifecycle methods only set and clear one dirty flag.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.portfolio.platform.R;
import com.portfolio.platform.ui.view.chart.overview.OverviewDayChart;
import com.portfolio.platform.view.FlexibleProgressBar;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;

/**
 * The binding that the mapper makes for layout fragment_calories_detail: the OverviewFragmentBinding that
 * CaloriesDetailFragment reads, its views found by id.
 */
public class FragmentCaloriesDetailBinding extends OverviewFragmentBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The initial -1 is overwritten to 1 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.first_layout, 2);
        sViewsWithIds.put(R.id.cl_overview_day, 3);
        // No id maps to slot 4 or 5, so the numbering jumps from 3 to 6.
        sViewsWithIds.put(R.id.overview_container, 6);
        sViewsWithIds.put(R.id.day_chart, 7);
        sViewsWithIds.put(R.id.ftv_daily_unit, 8);
        sViewsWithIds.put(R.id.ftv_daily_value, 9);
        sViewsWithIds.put(R.id.ftv_day_of_month, 10);
        sViewsWithIds.put(R.id.ftv_day_of_week, 11);
        sViewsWithIds.put(R.id.ftv_est, 12);
        sViewsWithIds.put(R.id.ftv_goal_value, 13);
        sViewsWithIds.put(R.id.ftv_no_workout_recorded, 14);
        sViewsWithIds.put(R.id.ftv_progress_value, 15);
        sViewsWithIds.put(R.id.iv_back, 16);
        sViewsWithIds.put(R.id.iv_back_date, 17);
        sViewsWithIds.put(R.id.iv_next_date, 18);
        sViewsWithIds.put(R.id.line, 19);
        sViewsWithIds.put(R.id.ll_workout, 20);
        sViewsWithIds.put(R.id.pb_goal, 21);
        sViewsWithIds.put(R.id.fifth_layout, 22);
        sViewsWithIds.put(R.id.rv_workout, 23);
    }

    public FragmentCaloriesDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Sized 26, with slot 0 for the root and room up to index 25, while the ids above use
        // slots 1 to 23; null is passed for included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }

    private FragmentCaloriesDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in ascending order, 1 to 23 with 4 and 5 skipped, matching the superclass
        // parameter order. The two nulls after slot 3 and the two at the end fill parameters this
        // layout supplies no view for.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[3], null, null, (CoordinatorLayout) bindings[6], (OverviewDayChart) bindings[7], (FlexibleTextView) bindings[8], (FlexibleTextView) bindings[9], (FlexibleTextView) bindings[10], (FlexibleTextView) bindings[11], (FlexibleTextView) bindings[12], (FlexibleTextView) bindings[13], (FlexibleTextView) bindings[14], (FlexibleTextView) bindings[15], (RTLImageView) bindings[16], (ImageView) bindings[17], (ImageView) bindings[18], (View) bindings[19], (LinearLayout) bindings[20], (FlexibleProgressBar) bindings[21], (ConstraintLayout) bindings[22], (RecyclerView) bindings[23], null, null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Scheduled last, so the first rebind starts only after every superclass field is
        // assigned.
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
            // Reports outstanding work between invalidateAll and the next executeBindings.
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
