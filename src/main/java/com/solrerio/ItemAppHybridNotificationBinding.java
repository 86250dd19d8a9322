/*
 * Gives callers direct, typed access to the six id-tagged views of an inflated notification row
 * through final fields. The public constructor lets the library's mapBindings walk the view tree
 * once and drop each view into an array slot chosen from the static id table. The private
 * constructor then copies slots 1 to 6 into fields. No binding variables exist, so the dirty flag
 * is the only mutable state: invalidateAll sets it and asks for a rebind, and executeBindings
 * clears it without touching any view.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleSwitchCompat;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Binds the views of layout item_app_hybrid_notification by id.
 */
public class ItemAppHybridNotificationBinding extends ViewDataBinding {
    public final ConstraintLayout clRoot;
    public final FlexibleTextView ftvAppName;
    public final FlexibleTextView ftvAssigned;
    public final ImageView ivAppIcon;
    public final View separatorLine;
    public final FlexibleSwitchCompat swEnabled;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the bindings array; slot 0 holds the root view, so the ids
     * take 1 through 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings is already true before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.cl_root, 1);
        sViewsWithIds.put(R.id.ftv_app_name, 2);
        sViewsWithIds.put(R.id.ftv_assigned, 3);
        sViewsWithIds.put(R.id.iv_app_icon, 4);
        sViewsWithIds.put(R.id.separator_line, 5);
        sViewsWithIds.put(R.id.sw_enabled, 6);
    }

    public ItemAppHybridNotificationBinding(DataBindingComponent bindingComponent, View root) {
        // Size 7 is one root slot plus six mapped ids; with a smaller size there would be no slot
        // 6 and the sw_enabled view could not be collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemAppHybridNotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.clRoot = (ConstraintLayout) bindings[1];
        this.ftvAppName = (FlexibleTextView) bindings[2];
        this.ftvAssigned = (FlexibleTextView) bindings[3];
        this.ivAppIcon = (ImageView) bindings[4];
        this.separatorLine = (View) bindings[5];
        this.swEnabled = (FlexibleSwitchCompat) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules one pass; because there are no variables, that pass only resets the flag.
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
        // The layout declares no variables, so every id is refused with false.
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

    public static ItemAppHybridNotificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Lets DataBindingUtil pick the binding for this layout; passing false for attachToRoot
        // returns the row itself rather than the parent.
        return DataBindingUtil.inflate(inflater, R.layout.item_app_hybrid_notification, root, attachToRoot);
    }

    public static ItemAppHybridNotificationBinding inflate(LayoutInflater inflater) {
        // With no parent and no attach, the row comes back detached and without layout params from
        // a parent.
        return DataBindingUtil.inflate(inflater, R.layout.item_app_hybrid_notification, null, false);
    }
}
