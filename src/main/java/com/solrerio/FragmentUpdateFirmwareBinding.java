/*
 * Binding for the firmware update screen. Twelve view ids are mapped into a 13-slot array, and its
 * entries, cast to their view types, go in order to the UpdateFirmwareBinding constructor.
 * mDirtyFlags starts at -1, invalidateAll sets it to 1 and executeBindings clears it, so
 * hasPendingBindings is true from construction until the first binding pass.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleProgressBar;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.ui.view.DashBar;
import com.portfolio.platform.view.indicator.CustomPageIndicator;
import com.portfolio.platform.view.recyclerview.RecyclerViewPager;

/**
 * Binds the views of layout fragment_update_firmware by id.
 */
public class FragmentUpdateFirmwareBinding extends UpdateFirmwareBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 has every bit set, so a pending pass is reported even before invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    static {
        // These numbers must match the bindings indexes in the private constructor; for example,
        // the view put in slot 3 is passed as the first FlexibleButton.
        sViewsWithIds.put(R.id.cl_update_fw_fail, 1);
        sViewsWithIds.put(R.id.cl_updating_fw, 2);
        sViewsWithIds.put(R.id.fb_continue, 3);
        sViewsWithIds.put(R.id.fb_retry, 4);
        sViewsWithIds.put(R.id.ftv_countdown_time, 5);
        sViewsWithIds.put(R.id.ftv_troubleshoot, 6);
        sViewsWithIds.put(R.id.ftv_update, 7);
        sViewsWithIds.put(R.id.ftv_update_warning, 8);
        sViewsWithIds.put(R.id.indicator, 9);
        sViewsWithIds.put(R.id.progress_bar, 10);
        sViewsWithIds.put(R.id.progress_update, 11);
        sViewsWithIds.put(R.id.rvp_tutorial, 12);
    }

    public FragmentUpdateFirmwareBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentUpdateFirmwareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must fit the view the layout has under that id, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[2], (FlexibleButton) bindings[3], (FlexibleButton) bindings[4], (FlexibleTextView) bindings[5], (FlexibleTextView) bindings[6], (FlexibleTextView) bindings[7], (FlexibleTextView) bindings[8], (CustomPageIndicator) bindings[9], (DashBar) bindings[10], (FlexibleProgressBar) bindings[11], (RecyclerViewPager) bindings[12]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which here only clears the dirty flag.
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
