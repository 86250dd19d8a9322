/*
 * Data binding class for a week item layout that includes the item_activity_day layout as a nested
 * binding. Every binding operation also reaches the nested binding: invalidateAll invalidates it,
 * hasPendingBindings also asks it, and executeBindings also runs its bindings. The item declares
 * no variables of its own, so setVariable and onFieldChange always return false.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.view.FlexibleTextView;
import androidx.databinding.DataBindingComponent;

public class ItemActivityWeekBindingImpl extends ItemActivityDayBindingBase {
    /**
     * Five slots. The include table puts the item_activity_day layout at slot 1 inside root slot
     * 0, and the id table fills slots 2 to 4.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1;
    public final LinearLayout mboundView0;

    static {
        sIncludes.setIncludes(0, new String[]{"item_activity_day"}, new int[]{1}, new int[]{2131558608});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362065, 2);
        sViewsWithIds.put(2131362389, 3);
        sViewsWithIds.put(2131362390, 4);
    }

    public ItemActivityWeekBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The 1 passed to the superclass is the local field count, covering the included day
        // binding in slot 1.
        super(bindingComponent, view, 1, (ConstraintLayout) objArr[2], (ItemActivityDayBinding) objArr[1], (FlexibleTextView) objArr[3], (FlexibleTextView) objArr[4]);
        this.mboundView0 = (LinearLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public ItemActivityWeekBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The nested binding is executed after this binding's own dirty flag is cleared, so both
        // are settled when this method returns.
        ViewDataBinding.executeBindingsOn(this.dayItemBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock: the item counts as pending when either its own flag or the
        // nested binding's is set.
        if (this.dayItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets its own flag and then invalidates the nested binding before requesting one
            // rebind for the whole tree.
            this.dirtyFlags = 2;
        }
        this.dayItemBinding.invalidateAll();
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
