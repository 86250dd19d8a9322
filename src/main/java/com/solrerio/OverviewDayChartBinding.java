/*
 * View binding for a 24-view layout that declares no variables and observes no fields. The static
 * table pairs 23 keys with slots 1 to 23 of the array that mapBindings fills. The three-argument
 * constructor casts all 24 slots, including slot 0, to the types the FragmentOverviewBinding
 * constructor expects. executeBindings only clears the dirty flag, so a rebind changes no view;
 * invalidateAll sets the flag and requests one.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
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

public class OverviewDayChartBinding extends FragmentOverviewBinding {
    public static ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Zero means nothing is pending. The constructor's -1 is replaced with 1 by invalidateAll
     * before the constructor returns.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362056, 1);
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

    public OverviewDayChartBinding(DataBindingComponent bindingComponent, View view) {
        // 24 is the array length: slot 0 plus the 23 slots in the table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 24, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public OverviewDayChartBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Arguments follow the base constructor's order, not slot order: slot 13 comes first, and
        // slot 0 is passed as a ConstraintLayout near the end. Slots 8 and 21 are taken as plain
        // View, so any view type fits them. Every other slot must hold the named type, or its cast
        // throws ClassCastException.
        super(bindingComponent, view, 0, (AppBarLayout) objArr[13], (ConstraintLayout) objArr[14], (ConstraintLayout) objArr[4], (ConstraintLayout) objArr[15], (ConstraintLayout) objArr[1], (OverviewDayChart) objArr[19], (FlexibleTextView) objArr[10], (FlexibleTextView) objArr[9], (FlexibleTextView) objArr[7], (FlexibleTextView) objArr[6], (FlexibleTextView) objArr[11], (FlexibleTextView) objArr[18], (FlexibleTextView) objArr[22], (FlexibleTextView) objArr[17], (RTLImageView) objArr[2], (ImageView) objArr[5], (ImageView) objArr[12], (View) objArr[8], (LinearLayout) objArr[20], (FlexibleProgressBar) objArr[16], (ConstraintLayout) objArr[0], (RecyclerView) objArr[23], (FlexibleTextView) objArr[3], (View) objArr[21]);
        this.mDirtyFlags = -1;
        // clChart is a field of the base class; its tag is cleared here before setRootTag(view)
        // tags the passed view.
        this.clChart.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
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
