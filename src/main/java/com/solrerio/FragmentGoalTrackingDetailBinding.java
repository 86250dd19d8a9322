/*
 * Exposes the seventeen id-tagged views of the goal tracking detail layout: three navigation
 * ImageViews, an OverviewDayChart, a RecyclerViewEmptySupport list, several FlexibleTextViews, a
 * divider View and a FlexibleProgressBar. mapBindings scans the root into an 18-slot array using
 * the id table. The private constructor casts slots 1 to 17 into public final fields in slot
 * order, and the fields are never reassigned. The binding declares no variables, so setVariable
 * rejects every id and executeBindings only clears the dirty flag that invalidateAll sets.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.portfolio.platform.uirenew.customview.RecyclerViewEmptySupport;

import com.portfolio.platform.R;
import com.portfolio.platform.ui.view.chart.overview.OverviewDayChart;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleProgressBar;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Binds the views of layout fragment_goal_tracking_detail by id.
 */
public class FragmentGoalTrackingDetailBinding extends ViewDataBinding {
    public final FlexibleButton btnAdd;
    public final ConstraintLayout clRoot;
    public final ImageView ivBackDate;
    public final ImageView ivClose;
    public final ImageView ivNextDate;
    public final OverviewDayChart overviewDayChart;
    /**
     * Typed as RecyclerViewEmptySupport, so the view under rv_goal_tracking_detail must be that
     * class or a subclass for the cast at slot 7 to pass.
     */
    public final RecyclerViewEmptySupport rvGoalTrackingDetail;
    public final FlexibleTextView tvNotFound;
    public final ConstraintLayout clOverviewDay;
    public final FlexibleTextView ftvDailyUnit;
    public final FlexibleTextView ftvDailyValue;
    public final FlexibleTextView ftvDayOfMonth;
    public final FlexibleTextView ftvDayOfWeek;
    public final FlexibleTextView ftvGoalValue;
    public final FlexibleTextView ftvProgressValue;
    /**
     * Typed as a plain View, so any view type at the line id passes its cast.
     */
    public final View line;
    public final FlexibleProgressBar pbGoal;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        // R.id.add feeds the field btnAdd. Renaming either side means updating this entry and the
        // cast at slot 1 together.
        sViewsWithIds.put(R.id.add, 1);
        sViewsWithIds.put(R.id.cl_root, 2);
        sViewsWithIds.put(R.id.iv_back_date, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.iv_next_date, 5);
        sViewsWithIds.put(R.id.overview_day_chart, 6);
        sViewsWithIds.put(R.id.rv_goal_tracking_detail, 7);
        sViewsWithIds.put(R.id.tv_not_found, 8);
        sViewsWithIds.put(R.id.cl_overview_day, 9);
        sViewsWithIds.put(R.id.ftv_daily_unit, 10);
        sViewsWithIds.put(R.id.ftv_daily_value, 11);
        sViewsWithIds.put(R.id.ftv_day_of_month, 12);
        sViewsWithIds.put(R.id.ftv_day_of_week, 13);
        sViewsWithIds.put(R.id.ftv_goal_value, 14);
        sViewsWithIds.put(R.id.ftv_progress_value, 15);
        sViewsWithIds.put(R.id.line, 16);
        sViewsWithIds.put(R.id.pb_goal, 17);
    }

    public FragmentGoalTrackingDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is the highest slot, 17, plus slot 0 for the root. A smaller value leaves mapped
        // views without a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentGoalTrackingDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields, which is why onFieldChange never has anything
        // to handle.
        super(bindingComponent, root, 0);
        this.btnAdd = (FlexibleButton) bindings[1];
        this.clRoot = (ConstraintLayout) bindings[2];
        this.ivBackDate = (ImageView) bindings[3];
        this.ivClose = (ImageView) bindings[4];
        this.ivNextDate = (ImageView) bindings[5];
        this.overviewDayChart = (OverviewDayChart) bindings[6];
        this.rvGoalTrackingDetail = (RecyclerViewEmptySupport) bindings[7];
        this.tvNotFound = (FlexibleTextView) bindings[8];
        this.clOverviewDay = (ConstraintLayout) bindings[9];
        this.ftvDailyUnit = (FlexibleTextView) bindings[10];
        this.ftvDailyValue = (FlexibleTextView) bindings[11];
        this.ftvDayOfMonth = (FlexibleTextView) bindings[12];
        this.ftvDayOfWeek = (FlexibleTextView) bindings[13];
        this.ftvGoalValue = (FlexibleTextView) bindings[14];
        this.ftvProgressValue = (FlexibleTextView) bindings[15];
        this.line = (View) bindings[16];
        // pb_goal at slot 17 is the last entry. A new id would take slot 18 and require the array
        // size to rise to 19.
        this.pbGoal = (FlexibleProgressBar) bindings[17];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Called after all fields are assigned. It sets the flag to 1 and asks the library to
        // schedule executeBindings.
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
            // Reports true while the flag is non-zero: -1 at creation, 1 after invalidateAll, and
            // 0 only after executeBindings.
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
}
