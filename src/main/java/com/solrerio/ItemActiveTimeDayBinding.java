/*
 * Maps a container and five text views of item_active_time_day into public fields. The static
 * block gives each view id a slot, mapBindings fills a seven-slot array from the inflated root,
 * and the constructor casts slots 1 to 6 into the fields. No variables or observed fields exist,
 * so a rebind only clears the dirty flag that invalidateAll set.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Binds the views of layout item_active_time_day by id.
 */
public class ItemActiveTimeDayBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final FlexibleTextView ftvDailyUnit;
    public final FlexibleTextView ftvDailyValue;
    public final FlexibleTextView ftvDayOfMonth;
    public final FlexibleTextView ftvDayOfWeek;
    public final FlexibleTextView ftvEst;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        // Each slot number here must match the index the private constructor casts for that view;
        // slot 0 is kept for the root.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.ftv_daily_unit, 2);
        sViewsWithIds.put(R.id.ftv_daily_value, 3);
        sViewsWithIds.put(R.id.ftv_day_of_month, 4);
        sViewsWithIds.put(R.id.ftv_day_of_week, 5);
        sViewsWithIds.put(R.id.ftv_est, 6);
    }

    public ItemActiveTimeDayBinding(DataBindingComponent bindingComponent, View root) {
        // Example: six ids in slots 1 to 6 plus the root in slot 0 give the size 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemActiveTimeDayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing is observed, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0);
        this.container = (ConstraintLayout) bindings[1];
        this.ftvDailyUnit = (FlexibleTextView) bindings[2];
        this.ftvDailyValue = (FlexibleTextView) bindings[3];
        this.ftvDayOfMonth = (FlexibleTextView) bindings[4];
        this.ftvDayOfWeek = (FlexibleTextView) bindings[5];
        this.ftvEst = (FlexibleTextView) bindings[6];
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

    /**
     * DataBindingUtil returns the binding its mapper makes for item_active_time_day; the view
     * joins root only when attachToRoot is true.
     */
    public static ItemActiveTimeDayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_active_time_day, root, attachToRoot);
    }

    /**
     * With no parent the view gets no layout params from one and is never attached.
     */
    public static ItemActiveTimeDayBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_active_time_day, null, false);
    }
}
