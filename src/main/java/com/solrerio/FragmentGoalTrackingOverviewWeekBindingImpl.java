/*
 * Binds a layout with a ConstraintLayout root, a week chart, a nested ConstraintLayout and four
 * text views, with no binding variables. mapBindings places the views by id, the superclass
 * constructor receives them, and a dirty flag guarded by this object's lock tracks pending
 * rebinds.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.ui.view.chart.overview.OverviewWeekChart;
import com.portfolio.platform.view.FlexibleTextView;
import androidx.databinding.DataBindingComponent;

public class FragmentGoalTrackingOverviewWeekBindingImpl extends OverviewWeekBinding {
    public static ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to a slot of the mapBindings array. Slot 0 is the root, so these ids fill
     * slots 1 to 6, with the chart in slot 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout rootView;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131363178, 1);
        sViewsWithIds.put(2131361993, 2);
        sViewsWithIds.put(2131362937, 3);
        sViewsWithIds.put(2131362935, 4);
        sViewsWithIds.put(2131362936, 5);
        sViewsWithIds.put(2131362929, 6);
    }

    public FragmentGoalTrackingOverviewWeekBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Array length 7 covers the root and the six mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    public FragmentGoalTrackingOverviewWeekBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Arguments follow the superclass signature, not slot order. For example, slot 2 is the
        // inner ConstraintLayout, slots 3 to 6 are text views in the order 6, 4, 5, 3, and slot 1
        // the chart comes last.
        super(bindingComponent, view, 0, (ConstraintLayout) objArr[2], (FlexibleTextView) objArr[6], (FlexibleTextView) objArr[4], (FlexibleTextView) objArr[5], (FlexibleTextView) objArr[3], (OverviewWeekChart) objArr[1]);
        // All bits set at first; invalidateAll right after replaces this with 1 and schedules a
        // rebind.
        this.mDirtyFlags = -1;
        this.rootView = (ConstraintLayout) objArr[0];
        this.rootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing to bind, so executing bindings just marks the state clean.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, since none is handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists, so no change ever requests a rebind.
        return false;
    }
}
