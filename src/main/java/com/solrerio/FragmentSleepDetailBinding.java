/*
 * Builds the sleep-detail screen's binding by finding views by id and passing them to the
 * PageIndicatorBinding constructor, which stores them. mapBindings fills a 29-slot array from the
 * id table, with slot 0 holding the root. The private constructor passes slot k as the k-th view
 * argument, and null in place of the slots that have no id. It then untags the root, registers
 * this binding on it and calls invalidateAll; executeBindings afterwards only clears the dirty
 * flag.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleProgressBar;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;
import com.portfolio.platform.view.indicator.CustomPageIndicator;
import com.portfolio.platform.view.recyclerview.RecyclerViewPager;

/**
 * The binding that the mapper makes for layout fragment_sleep_detail: the PageIndicatorBinding that
 * SleepDetailFragment reads, its views found by id.
 */
public class FragmentSleepDetailBinding extends PageIndicatorBinding {
    /**
     * Has no entries for slots 6, 15, 16, 20, 27 and 28, so mapBindings leaves them empty and the
     * constructor passes null in their places.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        // Each value is both the array slot and the position of that view among the superclass
        // constructor's view arguments. For example, cpi_sleep at 7 becomes the seventh view
        // argument.
        sViewsWithIds.put(R.id.cl_container, 1);
        sViewsWithIds.put(R.id.cl_content, 2);
        sViewsWithIds.put(R.id.cl_heart_rate, 3);
        sViewsWithIds.put(R.id.cl_overview_day, 4);
        sViewsWithIds.put(R.id.rv_tab_indicator, 5);
        sViewsWithIds.put(R.id.cpi_sleep, 7);
        sViewsWithIds.put(R.id.ftv_daily_unit, 8);
        sViewsWithIds.put(R.id.ftv_daily_unit2, 9);
        sViewsWithIds.put(R.id.ftv_daily_value, 10);
        sViewsWithIds.put(R.id.ftv_daily_value2, 11);
        sViewsWithIds.put(R.id.ftv_day_of_month, 12);
        sViewsWithIds.put(R.id.ftv_day_of_week, 13);
        sViewsWithIds.put(R.id.ftv_goal_value, 14);
        sViewsWithIds.put(R.id.ftv_progress_value, 17);
        sViewsWithIds.put(R.id.iv_back, 18);
        sViewsWithIds.put(R.id.iv_back_date, 19);
        sViewsWithIds.put(R.id.iv_next_date, 21);
        sViewsWithIds.put(R.id.line, 22);
        sViewsWithIds.put(R.id.pb_goal, 23);
        sViewsWithIds.put(R.id.wrapper, 24);
        sViewsWithIds.put(R.id.rv_heart_rate_sleep, 25);
        sViewsWithIds.put(R.id.rv_sleeps, 26);
    }

    public FragmentSleepDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Passes null directly as the included-layouts table, since this class has no sIncludes
        // field. The size 29 covers slots 0 to 28, and the highest id slot used is 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
    }

    private FragmentSleepDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The six null arguments mean those superclass fields stay null for this layout, so
        // reading them through this binding gives null.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[4], (LinearLayout) bindings[5], null, (CustomPageIndicator) bindings[7], (FlexibleTextView) bindings[8], (FlexibleTextView) bindings[9], (FlexibleTextView) bindings[10], (FlexibleTextView) bindings[11], (FlexibleTextView) bindings[12], (FlexibleTextView) bindings[13], (FlexibleTextView) bindings[14], null, null, (FlexibleTextView) bindings[17], (RTLImageView) bindings[18], (ImageView) bindings[19], null, (ImageView) bindings[21], (View) bindings[22], (FlexibleProgressBar) bindings[23], (ConstraintLayout) bindings[24], (RecyclerViewPager) bindings[25], (RecyclerViewPager) bindings[26], null, null);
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
}
