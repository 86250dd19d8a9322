/*
 * Binds the layout's close button and summary dial view to fields and tracks whether a rebind is
 * pending. The public constructor maps the root's views into slots through a table from view id to
 * slot, and the private one casts those slots into fields. One dirty flag is set by invalidateAll
 * and cleared by executeBindings. No variables or observable fields are bound, so a rebind only
 * clears the flag.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.R;
import com.portfolio.platform.view.NotificationSummaryDialView;
import com.portfolio.platform.view.RTLImageView;

/**
 * Binds the views of layout notification_dial_landing by id.
 */
public class NotificationDialLandingBinding extends ViewDataBinding {
    public final RTLImageView closeButton;
    public final NotificationSummaryDialView nsdv;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 and 2 go to the close button and the dial view, matching the casts in the private
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 (all bits set), so the binding counts as pending even before the constructor's
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.nsdv, 2);
    }

    public NotificationDialLandingBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: slot 0 for the view whose tag is cleared, and slots 1 and 2 for the
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NotificationDialLandingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.closeButton = (RTLImageView) bindings[1];
        this.nsdv = (NotificationSummaryDialView) bindings[2];
        ((View) bindings[0]).setTag(null);
        // The view in slot 0 has just had its tag cleared. setRootTag then tags the root with this
        // binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means a rebind is pending. requestRebind then schedules
            // executeBindings.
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
        // The layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, executing only marks the binding clean, which keeps
            // hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
