/*
 * Exposes the thirteen id-bearing views of item_heart_rate_week as final fields, using the same
 * slot layout as the day item. Its inflate methods build the view with LayoutInflater and
 * construct this class directly rather than asking DataBindingUtil for a binding, so the caller
 * always gets this type. Construction maps the tree once, casts each slot, tags the root with this
 * binding and marks it dirty. The later bind pass only resets that flag.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Binds the views of layout item_heart_rate_week by id.
 */
public class ItemHeartRateWeekBinding extends ViewDataBinding {
    public final ConstraintLayout clContainer;
    public final ConstraintLayout container;
    public final View dailyItem;
    public final FlexibleTextView ftvDayOfMonth;
    public final FlexibleTextView ftvDayOfWeek;
    public final FlexibleTextView ftvMaxUnit;
    public final FlexibleTextView ftvMaxValue;
    public final FlexibleTextView ftvNoRecord;
    public final FlexibleTextView ftvRestingUnit;
    public final FlexibleTextView ftvRestingValue;
    public final FlexibleTextView ftvWeekly;
    public final FlexibleTextView ftvWeeklyValue;
    public final View layoutWeek;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once in the static block; each instance reads it in mapBindings and never writes it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 1, and
     * executeBindings drops it to 0.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.cl_container, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.daily_item, 3);
        sViewsWithIds.put(R.id.ftv_day_of_month, 4);
        sViewsWithIds.put(R.id.ftv_day_of_week, 5);
        sViewsWithIds.put(R.id.ftv_max_unit, 6);
        sViewsWithIds.put(R.id.ftv_max_value, 7);
        sViewsWithIds.put(R.id.ftv_no_record, 8);
        sViewsWithIds.put(R.id.ftv_resting_unit, 9);
        sViewsWithIds.put(R.id.ftv_resting_value, 10);
        sViewsWithIds.put(R.id.ftv_weekly, 11);
        sViewsWithIds.put(R.id.ftv_weekly_value, 12);
        sViewsWithIds.put(R.id.layout_week, 13);
    }

    public ItemHeartRateWeekBinding(DataBindingComponent bindingComponent, View root) {
        // The binding array has 14 entries: the root at 0, then slots 1 to 13 as listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ItemHeartRateWeekBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The casts follow the slot numbers in the static table. Renumbering one side without the
        // other would put a view in the wrong field or throw ClassCastException.
        this.clContainer = (ConstraintLayout) bindings[1];
        this.container = (ConstraintLayout) bindings[2];
        this.dailyItem = (View) bindings[3];
        this.ftvDayOfMonth = (FlexibleTextView) bindings[4];
        this.ftvDayOfWeek = (FlexibleTextView) bindings[5];
        this.ftvMaxUnit = (FlexibleTextView) bindings[6];
        this.ftvMaxValue = (FlexibleTextView) bindings[7];
        this.ftvNoRecord = (FlexibleTextView) bindings[8];
        this.ftvRestingUnit = (FlexibleTextView) bindings[9];
        this.ftvRestingValue = (FlexibleTextView) bindings[10];
        this.ftvWeekly = (FlexibleTextView) bindings[11];
        this.ftvWeeklyValue = (FlexibleTextView) bindings[12];
        this.layoutWeek = (View) bindings[13];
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

    /** Binds the inflated views itself: the mapper makes a HeartRateBinding for this layout. */
    public static ItemHeartRateWeekBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing root with false makes LayoutInflater apply root's layout params while leaving
        // the view detached. Adding it to root happens below, and only when both conditions hold.
        View view = inflater.inflate(R.layout.item_heart_rate_week, root, false);
        // For example, attachToRoot true with a null root adds nothing and still returns a binding
        // over the detached view.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // A null binding component is passed; executeBindings sets nothing on the views that would
        // need one.
        return new ItemHeartRateWeekBinding(null, view);
    }

    public static ItemHeartRateWeekBinding inflate(LayoutInflater inflater) {
        // With a null root the view gets no parent layout params and is never attached.
        return inflate(inflater, null, false);
    }
}
