/*
 * Holds references to the eleven id'd views of the profile layout, taken from the array that
 * mapBindings fills by the static id-to-index table. With no variables or observed fields, the
 * dirty flag is its only state: the constructor sets it and executeBindings clears it. The static
 * inflate methods create the view and wrap it without a binding component.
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
 * Binds the views of layout profile by id.
 */
public class ProfileLayoutBinding extends ViewDataBinding {
    public final ConstraintLayout clDailyValue;
    public final ConstraintLayout container;
    public final View dailyItem;
    public final FlexibleTextView ftvDailyUnit;
    public final FlexibleTextView ftvDayOfMonth;
    public final FlexibleTextView ftvDayOfWeek;
    public final FlexibleTextView ftvEst;
    public final FlexibleTextView ftvWeekly;
    public final FlexibleTextView ftvWeeklyValue;
    public final FlexibleTextView tvHour;
    public final FlexibleTextView tvMin;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table; for example, R.id.tv_min goes to slot 11 and becomes tvMin. Slot 0 is the
     * root view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.cl_daily_value, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.daily_item, 3);
        sViewsWithIds.put(R.id.ftv_daily_unit, 4);
        sViewsWithIds.put(R.id.ftv_day_of_month, 5);
        sViewsWithIds.put(R.id.ftv_day_of_week, 6);
        sViewsWithIds.put(R.id.ftv_est, 7);
        sViewsWithIds.put(R.id.ftv_weekly, 8);
        sViewsWithIds.put(R.id.ftv_weekly_value, 9);
        sViewsWithIds.put(R.id.tv_hour, 10);
        sViewsWithIds.put(R.id.tv_min, 11);
    }

    public ProfileLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 12 slots: the root at 0 plus the eleven mapped views at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ProfileLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.clDailyValue = (ConstraintLayout) bindings[1];
        this.container = (ConstraintLayout) bindings[2];
        this.dailyItem = (View) bindings[3];
        this.ftvDailyUnit = (FlexibleTextView) bindings[4];
        this.ftvDayOfMonth = (FlexibleTextView) bindings[5];
        this.ftvDayOfWeek = (FlexibleTextView) bindings[6];
        this.ftvEst = (FlexibleTextView) bindings[7];
        this.ftvWeekly = (FlexibleTextView) bindings[8];
        this.ftvWeeklyValue = (FlexibleTextView) bindings[9];
        this.tvHour = (FlexibleTextView) bindings[10];
        this.tvMin = (FlexibleTextView) bindings[11];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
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

    /** Binds the inflated views itself: the mapper knows no binding for this layout. */
    public static ProfileLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflated with attachToRoot false so the binding always gets the layout's own root view;
        // a non-null root still supplies the layout parameters.
        View view = inflater.inflate(R.layout.profile, root, false);
        // Adding the view by hand keeps view pointing at the inflated layout. Inflating with
        // attach set to true would return root instead.
        if (attachToRoot) {
            root.addView(view);
        }
        return new ProfileLayoutBinding(null, view);
    }

    public static ProfileLayoutBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the view gets no layout parameters from a parent and is left
        // unattached.
        return inflate(inflater, null, false);
    }
}
