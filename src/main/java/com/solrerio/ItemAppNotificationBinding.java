/*
 * Gives callers typed fields for the five id-tagged views of an app notification row. mapBindings
 * fills a six-slot array from the view tree, using the static table to place each id. The private
 * constructor copies slots 1 to 5 into fields, and slot 0 is the root. There are no variables or
 * observed fields, so a rebind only clears mDirtyFlags.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.widget.ImageView;
import com.portfolio.platform.view.FlexibleTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleSwitchCompat;

/**
 * Binds the views of layout item_app_notification by id.
 */
public class ItemAppNotificationBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final View lineSeparator;
    public final FlexibleSwitchCompat swEnabled;
    public final FlexibleTextView ftvAppName;
    public final ImageView ivAppIcon;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps container to slot 1 through iv_app_icon to slot 5; the constructor reads the slots with
     * these same numbers, so the table and the casts must change together.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Every bit is set at first, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.line_separator, 2);
        sViewsWithIds.put(R.id.sw_enabled, 3);
        sViewsWithIds.put(R.id.ftv_app_name, 4);
        sViewsWithIds.put(R.id.iv_app_icon, 5);
    }

    public ItemAppNotificationBinding(DataBindingComponent bindingComponent, View root) {
        // Size 6 is the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemAppNotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (ConstraintLayout) bindings[1];
        this.lineSeparator = (View) bindings[2];
        this.swEnabled = (FlexibleSwitchCompat) bindings[3];
        this.ftvAppName = (FlexibleTextView) bindings[4];
        this.ivAppIcon = (ImageView) bindings[5];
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
        // There are no variables, so any variable id gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, and the super constructor was given 0, so no change
        // is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static ItemAppNotificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates the choice of binding to DataBindingUtil.
        return DataBindingUtil.inflate(inflater, R.layout.item_app_notification, root, attachToRoot);
    }

    public static ItemAppNotificationBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_app_notification, null, false);
    }
}
