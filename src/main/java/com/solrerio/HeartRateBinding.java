/*
 * Binds a heart rate layout that includes one item_heart_rate_day layout. sIncludes puts the
 * included binding at slot 1 of the bindings array, and three view ids fill slots 2 to 4.
 * executeBindings, hasPendingBindings and invalidateAll each pass down to the included binding, so
 * they cover both levels. The parent has no variables of its own, and its dirty flag only records
 * that a rebind is pending.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.view.FlexibleTextView;
import androidx.databinding.DataBindingComponent;

public class HeartRateBinding extends HeartRateBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final LinearLayout rootLayout;

    static {
        // Index 0 is the view that holds the include, slot 1 receives the included binding, and
        // the last array gives that layout's resource id.
        sIncludes.setIncludes(0, new String[]{"item_heart_rate_day"}, new int[]{1}, new int[]{2131558641});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362065, 2);
        sViewsWithIds.put(2131362389, 3);
        sViewsWithIds.put(2131362390, 4);
    }

    public HeartRateBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public HeartRateBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Slot 1 arrives as an ItemHeartRateDayBinding object, not a view, because the included
        // layout has its own binding.
        super(dataBindingComponent, root, 1, (ConstraintLayout) bindings[2], (ItemHeartRateDayBinding) bindings[1], (FlexibleTextView) bindings[3], (FlexibleTextView) bindings[4]);
        // Starts fully dirty until invalidateAll below sets the flag to 2.
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // The included binding runs after the parent's flag is cleared and outside the lock.
        ViewDataBinding.executeBindingsOn(this.heartRateDay);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released. The parent counts as pending if either its own flag
        // or the included binding has work.
        if (this.heartRateDay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses the value 2 as its pending mark, and any nonzero value counts as pending in
            // hasPendingBindings.
            this.mDirtyFlags = 2;
        }
        // The included binding is invalidated before the rebind is requested, so one call marks
        // both levels dirty.
        this.heartRateDay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
