/*
 * Data-binding class for a layout with 24 mapped views and no bound variables. mapBindings finds
 * the views using the id-to-index table, and the second constructor hands them to the base class
 * in a fixed order. A single dirty-flag field, read and written under this object's lock, tracks
 * whether a rebind is pending. executeBindings only clears that flag because there is nothing to
 * bind.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.portfolio.platform.ui.view.chart.overview.OverviewDayChart;
import com.portfolio.platform.view.FlexibleProgressBar;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;
import androidx.databinding.DataBindingComponent;

public class OverviewDayBinding extends BaseOverviewDayBinding {
    public static ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Zero means no rebind is pending; any other value, such as -1 or 1, counts as pending in
     * hasPendingBindings.
     */
    public long mDirtyFlags;

    // View ids mapped to their index in the bound views array.
    static {
        // Indexes 1 to 23 are assigned here, and slot 0 is views[0], the view whose tag the
        // constructor clears, so mapBindings is asked for 24 slots.
        sViewsWithIds.put(2131362056, 1);
        sViewsWithIds.put(2131362476, 2);
        sViewsWithIds.put(2131363070, 3);
        sViewsWithIds.put(2131362034, 4);
        sViewsWithIds.put(2131362477, 5);
        sViewsWithIds.put(2131362273, 6);
        sViewsWithIds.put(2131362272, 7);
        sViewsWithIds.put(2131362569, 8);
        sViewsWithIds.put(2131362270, 9);
        sViewsWithIds.put(2131362268, 10);
        sViewsWithIds.put(2131362291, 11);
        sViewsWithIds.put(2131362528, 12);
        sViewsWithIds.put(2131361884, 13);
        sViewsWithIds.put(2131362006, 14);
        sViewsWithIds.put(2131362036, 15);
        sViewsWithIds.put(2131362668, 16);
        sViewsWithIds.put(2131362349, 17);
        sViewsWithIds.put(2131362304, 18);
        sViewsWithIds.put(2131362113, 19);
        sViewsWithIds.put(2131362580, 20);
        sViewsWithIds.put(2131363116, 21);
        sViewsWithIds.put(2131362342, 22);
        sViewsWithIds.put(2131362747, 23);
    }

    public OverviewDayBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 24, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock before requestRebind, so hasPendingBindings reports true until
            // executeBindings clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public OverviewDayBinding(DataBindingComponent component, View view, Object[] views) {
        // Each index must match the table above: views[13], for example, is the view registered
        // under index 13 and is passed as the AppBarLayout, and a mismatch fails the cast.
        super(component, view, 0, (AppBarLayout) views[13], (ConstraintLayout) views[14], (ConstraintLayout) views[4], (ConstraintLayout) views[15], (ConstraintLayout) views[1], (OverviewDayChart) views[19], (FlexibleTextView) views[10], (FlexibleTextView) views[9], (FlexibleTextView) views[7], (FlexibleTextView) views[6], (FlexibleTextView) views[11], (FlexibleTextView) views[18], (FlexibleTextView) views[22], (FlexibleTextView) views[17], (RTLImageView) views[2], (ImageView) views[5], (ImageView) views[12], (View) views[8], (LinearLayout) views[20], (FlexibleProgressBar) views[16], (ConstraintLayout) views[0], (RecyclerView) views[23], (FlexibleTextView) views[3], (View) views[21]);
        // -1 marks every bit dirty until invalidateAll replaces it with 1.
        this.mDirtyFlags = -1;
        ((ViewGroup) views[0]).setTag(null);
        setRootTag(view);
        // Runs last, after super has stored every view and setRootTag(view) has run.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
