/*
 * Finds the goal-edit layout's views by id and passes them to the GoalEditBinding constructor.
 * mapBindings fills a 25-slot array. The private constructor casts the mapped slots, 2 to 14 and
 * 16 to 20, into their parameters and passes null in the places of slots 1 and 15 and of four more
 * after slot 20. No variables or observed fields exist, so a rebind only clears the dirty flag
 * that invalidateAll sets under the instance lock.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import com.portfolio.platform.R;
import com.portfolio.platform.view.CustomEditGoalView;
import com.portfolio.platform.view.FlexibleEditText;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;

/**
 * The binding that the mapper makes for the goal edit layout: the GoalEditBinding that
 * ProfileGoalEditFragment reads, its views found by id.
 */
public class FragmentProfileGoalsEditBinding extends GoalEditBinding {
    /**
     * Slots run from 2 to 20 with no entry for 1 or 15, and nothing is mapped to 21 through 24,
     * although mapBindings is asked for 25 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.cl_root, 2);
        sViewsWithIds.put(R.id.cegv_bottom_left, 3);
        sViewsWithIds.put(R.id.cegv_bottom_right, 4);
        sViewsWithIds.put(R.id.cegv_top_left, 5);
        sViewsWithIds.put(R.id.cegv_top_right, 6);
        sViewsWithIds.put(R.id.fet_goals_value, 7);
        sViewsWithIds.put(R.id.fet_sleep_hour_value, 8);
        sViewsWithIds.put(R.id.fet_sleep_minute_value, 9);
        sViewsWithIds.put(R.id.ftv_desc, 10);
        sViewsWithIds.put(R.id.ftv_goal_title, 11);
        sViewsWithIds.put(R.id.ftv_goals_unit, 12);
        sViewsWithIds.put(R.id.ftv_sleep_hour_unit, 13);
        sViewsWithIds.put(R.id.ftv_sleep_minute_unit, 14);
        sViewsWithIds.put(R.id.iv_back, 16);
        sViewsWithIds.put(R.id.ll_goals_value, 17);
        sViewsWithIds.put(R.id.ll_sleep_goal_value, 18);
        sViewsWithIds.put(R.id.cl_content, 19);
        sViewsWithIds.put(R.id.scroll_view, 20);
    }

    public FragmentProfileGoalsEditBinding(DataBindingComponent bindingComponent, View root) {
        // No included-layout table is given, so mapBindings looks up child views only through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    private FragmentProfileGoalsEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow slot order: null for slot 1, slots 2 to 14, null for slot 15, slots 16
        // to 20, then four trailing nulls. cegv_bottom_left through cegv_top_right all cast to
        // CustomEditGoalView, so a wrong id number there compiles and casts but attaches the wrong
        // view.
        super(bindingComponent, root, 0, null, (ConstraintLayout) bindings[2], (CustomEditGoalView) bindings[3], (CustomEditGoalView) bindings[4], (CustomEditGoalView) bindings[5], (CustomEditGoalView) bindings[6], (FlexibleEditText) bindings[7], (FlexibleEditText) bindings[8], (FlexibleEditText) bindings[9], (FlexibleTextView) bindings[10], (FlexibleTextView) bindings[11], (FlexibleTextView) bindings[12], (FlexibleTextView) bindings[13], (FlexibleTextView) bindings[14], null, (RTLImageView) bindings[16], (LinearLayout) bindings[17], (LinearLayout) bindings[18], (ConstraintLayout) bindings[19], (ScrollView) bindings[20], null, null, null, null);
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
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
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
