/*
 * Gives typed fields for the five id-tagged views of one day's goal tracking cell. mapBindings
 * fills a six-slot array from the static id table, and the private constructor copies slots 1 to 5
 * into fields. inflate builds the binding with this class's own constructor rather than going
 * through DataBindingUtil. There are no variables, so a rebind only clears the dirty flag.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.portfolio.platform.view.FlexibleTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.R;

/**
 * Binds the views of layout item_goal_tracking_day by id.
 */
public class ItemGoalTrackingDayBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final FlexibleTextView ftvDailyUnit;
    public final FlexibleTextView ftvDailyValue;
    public final FlexibleTextView ftvDayOfMonth;
    public final FlexibleTextView ftvDayOfWeek;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 5; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.ftv_daily_unit, 2);
        sViewsWithIds.put(R.id.ftv_daily_value, 3);
        sViewsWithIds.put(R.id.ftv_day_of_month, 4);
        sViewsWithIds.put(R.id.ftv_day_of_week, 5);
    }

    public ItemGoalTrackingDayBinding(DataBindingComponent bindingComponent, View root) {
        // Size 6 is the root plus five ids; for example, ftv_day_of_week at 5 needs index 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemGoalTrackingDayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (ConstraintLayout) bindings[1];
        this.ftvDailyUnit = (FlexibleTextView) bindings[2];
        this.ftvDailyValue = (FlexibleTextView) bindings[3];
        this.ftvDayOfMonth = (FlexibleTextView) bindings[4];
        this.ftvDayOfWeek = (FlexibleTextView) bindings[5];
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
        // There are no variables, so any id is refused.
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

    /** Binds the inflated views itself: the mapper makes another binding class for this layout. */
    public static ItemGoalTrackingDayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The parent is passed only to supply layout params; false makes the call return the cell
        // itself.
        View view = inflater.inflate(R.layout.item_goal_tracking_day, root, false);
        // Adds the cell only when asked and a parent exists; a null parent leaves it detached
        // without an error.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // No component is needed, because executeBindings calls no binding adapter.
        return new ItemGoalTrackingDayBinding(null, view);
    }

    public static ItemGoalTrackingDayBinding inflate(LayoutInflater inflater) {
        // Same path with no parent, so nothing is attached.
        return inflate(inflater, null, false);
    }
}
