/*
 * Holds direct references to the four id-bearing views of the item_goal_tracking_week layout, so
 * callers can set them without view lookups. The public constructor walks the inflated tree once
 * through mapBindings, using the static id-to-index table, and the private one casts each slot
 * into a final field. The binding has no variables, so its bind pass only clears the dirty flag
 * that the constructor's invalidateAll set.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.portfolio.platform.view.FlexibleTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.R;

/**
 * Binds the views of layout item_goal_tracking_week by id.
 */
public class ItemGoalTrackingWeekBinding extends ViewDataBinding {
    public final ConstraintLayout constraintLayout;
    public final View dailyItem;
    public final FlexibleTextView ftvWeekly;
    public final FlexibleTextView ftvWeeklyValue;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the array mapBindings returns; slot 0 is the root,
     * so the indices here start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Has all bits set until the constructor's invalidateAll replaces it with 1; executeBindings
     * resets it to 0, and hasPendingBindings reports that state.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.constraint_layout, 1);
        sViewsWithIds.put(R.id.daily_item, 2);
        sViewsWithIds.put(R.id.ftv_weekly, 3);
        sViewsWithIds.put(R.id.ftv_weekly_value, 4);
    }

    public ItemGoalTrackingWeekBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 5 is one root slot plus the four ids in sViewsWithIds; any index in the table
        // at 5 or above would fall outside it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemGoalTrackingWeekBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.constraintLayout = (ConstraintLayout) bindings[1];
        this.dailyItem = (View) bindings[2];
        this.ftvWeekly = (FlexibleTextView) bindings[3];
        this.ftvWeeklyValue = (FlexibleTextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        // After the root's own tag is cleared, this binding is stored on the root, so
        // DataBindingUtil.getBinding(root) can return it later.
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

    public static ItemGoalTrackingWeekBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the inflated view comes back without a parent; root, if given,
        // still supplies its layout params.
        return DataBindingUtil.inflate(inflater, R.layout.item_goal_tracking_week, root, attachToRoot);
    }

    public static ItemGoalTrackingWeekBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_goal_tracking_week, null, false);
    }
}
