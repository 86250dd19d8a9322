/*
 * Locates the root FrameLayout and seven id-bearing views of the micro-app screen, stores them in
 * public fields for screen code, and tracks a dirty flag for rebinding. No variables or observed
 * fields exist, so setVariable and onFieldChange return false unconditionally. A rebind only
 * clears the flag.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Binds the views of layout fragment_mico_apps by id.
 */
public class FragmentMicoAppsBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final RecyclerView rvCategories;
    public final RecyclerView rvMicroApps;
    public final FlexibleTextView tvMicroAppDetail;
    public final FlexibleTextView tvMicroAppPermission;
    public final FlexibleTextView tvMicroAppSetting;
    public final FlexibleTextView tvPermissionOrder;
    public final FlexibleTextView tvSelectedMicroApp;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table. Slots 1 to 7 must match the casts in the private constructor, while slot 0
     * is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 with every bit set. The constructor's invalidateAll call lowers it to 1, and
     * any nonzero value counts as pending.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.rv_categories, 1);
        sViewsWithIds.put(R.id.rv_micro_apps, 2);
        sViewsWithIds.put(R.id.tv_micro_app_detail, 3);
        sViewsWithIds.put(R.id.tv_micro_app_permission, 4);
        sViewsWithIds.put(R.id.tv_micro_app_setting, 5);
        sViewsWithIds.put(R.id.tv_permission_order, 6);
        sViewsWithIds.put(R.id.tv_selected_micro_app, 7);
    }

    public FragmentMicoAppsBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root plus the seven mapped ids, one more than the highest index, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentMicoAppsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 is the layout's top-level view. It is stored as container and has its lookup tag
        // cleared below.
        this.container = (FrameLayout) bindings[0];
        this.rvCategories = (RecyclerView) bindings[1];
        this.rvMicroApps = (RecyclerView) bindings[2];
        this.tvMicroAppDetail = (FlexibleTextView) bindings[3];
        this.tvMicroAppPermission = (FlexibleTextView) bindings[4];
        this.tvMicroAppSetting = (FlexibleTextView) bindings[5];
        this.tvPermissionOrder = (FlexibleTextView) bindings[6];
        this.tvSelectedMicroApp = (FlexibleTextView) bindings[7];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, which is the step that clears
        // the flag to 0.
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
