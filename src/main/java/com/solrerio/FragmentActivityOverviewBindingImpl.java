/*
 * Finds the activity overview's eight views by id and hands them to
 * FragmentActivityOverviewBinding. mapBindings fills a nine-slot array from the id table, with
 * slot 0 being the root, and the private constructor casts slots 1 to 8 in the order the parent
 * constructor expects. With no variables or observed fields, binding only moves a dirty flag,
 * which is set at construction and cleared by executeBindings.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Binds the views of layout fragment_activity_overview by id.
 */
public class FragmentActivityOverviewBindingImpl extends FragmentActivityOverviewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        // These slot numbers must match the casts in the constructor; for example, ftv7_days in
        // slot 1 becomes ftv7Days.
        sViewsWithIds.put(R.id.ftv7_days, 1);
        sViewsWithIds.put(R.id.ftv_month, 2);
        sViewsWithIds.put(R.id.ftv_today, 3);
        sViewsWithIds.put(R.id.rv_tabs, 4);
        sViewsWithIds.put(R.id.tab_container, 5);
        sViewsWithIds.put(R.id.ftv_title, 6);
        sViewsWithIds.put(R.id.tab_background_start, 7);
        sViewsWithIds.put(R.id.tab_background_end, 8);
    }

    public FragmentActivityOverviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 9 is the highest slot, 8, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentActivityOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FlexibleTextView) bindings[1], (FlexibleTextView) bindings[2], (FlexibleTextView) bindings[3], (RecyclerView) bindings[4], (TabLayout) bindings[5], (FlexibleTextView) bindings[6], (View) bindings[7], (View) bindings[8]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Schedules executeBindings rather than running it now, so hasPendingBindings stays true
        // until then.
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
        // No observable fields are tracked, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
