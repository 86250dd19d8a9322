/*
 * Finds the eight id-tagged views of the heart rate overview layout in one pass and hands them,
 * cast to their widget types, to the FragmentHeartRateOverviewBinding superclass. The public
 * constructor runs mapBindings with the static id table. The private constructor then casts each
 * array slot, tags the root and invalidates. With no variables or observed fields, the only state
 * is mDirtyFlags: invalidateAll sets it to 1 and requests a rebind, hasPendingBindings reports
 * whether it is non-zero, and executeBindings clears it to 0.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Binds the views of layout fragment_heartrate_overview by id.
 */
public class FragmentHeartrateOverviewBinding extends FragmentHeartRateOverviewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 holds the root,
     * so the ids use 1 to 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.ftv7_days, 2);
        sViewsWithIds.put(R.id.ftv_month, 3);
        sViewsWithIds.put(R.id.ftv_title, 4);
        sViewsWithIds.put(R.id.ftv_today, 5);
        sViewsWithIds.put(R.id.header_background, 6);
        sViewsWithIds.put(R.id.rv_tabs, 7);
        sViewsWithIds.put(R.id.tabs_background, 8);
    }

    public FragmentHeartrateOverviewBinding(DataBindingComponent bindingComponent, View root) {
        // The size 9 is the root slot plus the eight id slots, one more than the highest index put
        // into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentHeartrateOverviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (FlexibleTextView) bindings[2], (FlexibleTextView) bindings[3], (FlexibleTextView) bindings[4], (FlexibleTextView) bindings[5], (View) bindings[6], (RecyclerView) bindings[7], (View) bindings[8]);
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
