/*
 * Gathers eighteen id-tagged views of the heart rate detail layout into public final fields. They
 * include an AppBarLayout, three ConstraintLayouts, three ImageViews, a LinearLayout, a
 * RecyclerView, a TodayHeartRateChart and several FlexibleTextViews. The public constructor runs
 * mapBindings over the root with a 19-slot array and the id table, and the private constructor
 * casts slots 1 to 18 in table order. No variables or observed fields are declared, so after
 * construction the only state is the dirty flag, which invalidateAll raises and executeBindings
 * clears.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.chart.TodayHeartRateChart;

/**
 * Binds the views of layout fragment_heart_rate_detail by id.
 */
public class FragmentHeartRateDetailBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final ConstraintLayout clContainer;
    public final ConstraintLayout clResting;
    public final ConstraintLayout clRoot;
    public final FlexibleTextView ftvDayOfMonth;
    public final FlexibleTextView ftvDayOfWeek;
    public final FlexibleTextView ftvMaxValue;
    public final FlexibleTextView ftvNoRecord;
    public final FlexibleTextView ftvRestingValue;
    public final ImageView ivBack;
    public final ImageView ivBackDate;
    public final ImageView ivNextDate;
    public final LinearLayout llWorkout;
    /**
     * The layout must hold a TodayHeartRateChart here; the cast at slot 14 enforces that at
     * construction.
     */
    public final TodayHeartRateChart rhrChart;
    public final RecyclerView rvWorkout;
    public final FlexibleTextView tvMaxLabel;
    public final FlexibleTextView tvMaxValueExpand;
    /**
     * The last field, mapped to slot 18 even though its name sits apart from the other ftv fields.
     */
    public final FlexibleTextView ftvNoWorkoutRecorded;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run 1 to 18 in the same order as the field declarations and the casts below. Keeping
     * the three in step keeps each view cast to its own type.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.cl_container, 2);
        sViewsWithIds.put(R.id.cl_resting, 3);
        sViewsWithIds.put(R.id.cl_root, 4);
        sViewsWithIds.put(R.id.ftv_day_of_month, 5);
        sViewsWithIds.put(R.id.ftv_day_of_week, 6);
        sViewsWithIds.put(R.id.ftv_max_value, 7);
        sViewsWithIds.put(R.id.ftv_no_record, 8);
        sViewsWithIds.put(R.id.ftv_resting_value, 9);
        sViewsWithIds.put(R.id.iv_back, 10);
        sViewsWithIds.put(R.id.iv_back_date, 11);
        sViewsWithIds.put(R.id.iv_next_date, 12);
        sViewsWithIds.put(R.id.ll_workout, 13);
        sViewsWithIds.put(R.id.rhr_chart, 14);
        sViewsWithIds.put(R.id.rv_workout, 15);
        sViewsWithIds.put(R.id.tv_max_label, 16);
        sViewsWithIds.put(R.id.tv_max_value_expand, 17);
        sViewsWithIds.put(R.id.ftv_no_workout_recorded, 18);
    }

    public FragmentHeartRateDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 19 covers slots 0 to 18. Adding a view means a new table entry at 19, a new cast, and a
        // size of 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentHeartRateDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked.
        super(bindingComponent, root, 0);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.clContainer = (ConstraintLayout) bindings[2];
        this.clResting = (ConstraintLayout) bindings[3];
        this.clRoot = (ConstraintLayout) bindings[4];
        this.ftvDayOfMonth = (FlexibleTextView) bindings[5];
        this.ftvDayOfWeek = (FlexibleTextView) bindings[6];
        this.ftvMaxValue = (FlexibleTextView) bindings[7];
        this.ftvNoRecord = (FlexibleTextView) bindings[8];
        this.ftvRestingValue = (FlexibleTextView) bindings[9];
        this.ivBack = (ImageView) bindings[10];
        this.ivBackDate = (ImageView) bindings[11];
        this.ivNextDate = (ImageView) bindings[12];
        this.llWorkout = (LinearLayout) bindings[13];
        this.rhrChart = (TodayHeartRateChart) bindings[14];
        this.rvWorkout = (RecyclerView) bindings[15];
        this.tvMaxLabel = (FlexibleTextView) bindings[16];
        this.tvMaxValueExpand = (FlexibleTextView) bindings[17];
        this.ftvNoWorkoutRecorded = (FlexibleTextView) bindings[18];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so it can be looked up from the view.
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings returns true until executeBindings runs.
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
        // Every variable id is refused, since none are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag. The views keep whatever state other code gives them.
            mDirtyFlags = 0;
        }
    }
}
