/*
 * Gives typed fields for the seven id-tagged views of one day's calories cell. mapBindings fills
 * an eight-slot array from the static id table, and the private constructor copies slots 1 to 7
 * into fields. Unlike most of these bindings, inflate builds the binding with its own constructor
 * rather than going through DataBindingUtil. With no variables, a rebind only clears mDirtyFlags.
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
 * Binds the views of layout item_calories_day by id.
 */
public class ItemCaloriesDayBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final View dailyItem;
    public final FlexibleTextView ftvDailyUnit;
    public final FlexibleTextView ftvDailyValue;
    public final FlexibleTextView ftvDayOfMonth;
    public final FlexibleTextView ftvDayOfWeek;
    public final FlexibleTextView ftvEst;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids to slots 1 to 7; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.daily_item, 2);
        sViewsWithIds.put(R.id.ftv_daily_unit, 3);
        sViewsWithIds.put(R.id.ftv_daily_value, 4);
        sViewsWithIds.put(R.id.ftv_day_of_month, 5);
        sViewsWithIds.put(R.id.ftv_day_of_week, 6);
        sViewsWithIds.put(R.id.ftv_est, 7);
    }

    public ItemCaloriesDayBinding(DataBindingComponent bindingComponent, View root) {
        // Size 8 is the root plus seven ids; for example, ftv_est at 7 needs the array to hold
        // index 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemCaloriesDayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (ConstraintLayout) bindings[1];
        this.dailyItem = (View) bindings[2];
        this.ftvDailyUnit = (FlexibleTextView) bindings[3];
        this.ftvDailyValue = (FlexibleTextView) bindings[4];
        this.ftvDayOfMonth = (FlexibleTextView) bindings[5];
        this.ftvDayOfWeek = (FlexibleTextView) bindings[6];
        this.ftvEst = (FlexibleTextView) bindings[7];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass runs and resets the flag.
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

    /** Binds the inflated views itself: the mapper makes another binding class for this layout. */
    public static ItemCaloriesDayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The parent is passed only so the row gets layout params; false keeps the call from
        // attaching it and makes it return the row instead of the parent.
        View view = inflater.inflate(R.layout.item_calories_day, root, false);
        // Attaches only when asked and a parent exists; a null parent with true still returns a
        // detached row instead of failing.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // A null component is enough, because executeBindings never calls a binding adapter.
        return new ItemCaloriesDayBinding(null, view);
    }

    public static ItemCaloriesDayBinding inflate(LayoutInflater inflater) {
        // Same path with no parent, so the row is never attached.
        return inflate(inflater, null, false);
    }
}
