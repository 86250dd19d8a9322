/*
 * Gives the sleep overview screen eight views: a container, three labels, a list, two tab layouts
 * and a tab title. mapBindings fills a nine-slot array from the root. The private constructor
 * casts slots 1 to 8 into the final fields, then untags the root, registers this binding on it and
 * schedules a rebind. No variables are declared, so the bind cycle only moves the dirty flag from
 * 1 to 0.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Binds the views of layout fragment_sleep_overview by id.
 */
public class FragmentSleepOverviewBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final FlexibleTextView ftv7Days;
    public final FlexibleTextView ftvMonth;
    public final FlexibleTextView ftvToday;
    public final RecyclerView recyclerView;
    public final TabLayout tabBackground;
    public final TabLayout tabBackgroundSecondary;
    public final FlexibleTextView tabTitle;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * After its initializer, this field is read and written only under the binding's lock, so
     * invalidateAll, hasPendingBindings and executeBindings on different threads see a consistent
     * value.
     */
    private long mDirtyFlags = -1;

    static {
        // The slot values 1 to 8 must equal the indexes cast in the private constructor and must
        // stay below the array size 9.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.ftv7_days, 2);
        sViewsWithIds.put(R.id.ftv_month, 3);
        sViewsWithIds.put(R.id.ftv_today, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.tab_background, 6);
        sViewsWithIds.put(R.id.tab_background_secondary, 7);
        sViewsWithIds.put(R.id.tab_title, 8);
    }

    public FragmentSleepOverviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentSleepOverviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (ConstraintLayout) bindings[1];
        this.ftv7Days = (FlexibleTextView) bindings[2];
        this.ftvMonth = (FlexibleTextView) bindings[3];
        this.ftvToday = (FlexibleTextView) bindings[4];
        this.recyclerView = (RecyclerView) bindings[5];
        this.tabBackground = (TabLayout) bindings[6];
        this.tabBackgroundSecondary = (TabLayout) bindings[7];
        this.tabTitle = (FlexibleTextView) bindings[8];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first scheduled rebind never sees an unset
        // field.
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

    /**
     * There is nothing to push into the views, so a rebind just marks the binding clean.
     * hasPendingBindings then returns false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
