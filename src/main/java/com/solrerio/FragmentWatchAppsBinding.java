/*
 * Binding for the watch apps layout that keeps its eight views in its own public final fields
 * instead of passing them to a base class. The private constructor receives the array from
 * mapBindings, casts slots 1 to 8 into the fields, clears the root's tag, stores the binding on
 * the root and requests a first pass. The dirty flag then stays set until executeBindings clears
 * it.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Binds the views of layout fragment_watch_apps by id.
 */
public class FragmentWatchAppsBinding extends ViewDataBinding {
    public final ConstraintLayout clWatchAppSetting;
    public final RecyclerView rvCategories;
    public final RecyclerView rvWatchApps;
    public final FlexibleTextView tvWatchAppDetail;
    public final FlexibleTextView tvWatchAppPermission;
    public final FlexibleTextView tvWatchAppSetting;
    public final FlexibleTextView tvPermissionOrder;
    public final FlexibleTextView tvSelectedWatchApp;

    /**
     * null: the layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        // Slot numbers match the field assignments in the constructor; changing one means changing
        // both.
        sViewsWithIds.put(R.id.cl_watch_app_setting, 1);
        sViewsWithIds.put(R.id.rv_categories, 2);
        sViewsWithIds.put(R.id.rv_watch_apps, 3);
        sViewsWithIds.put(R.id.tv_watch_app_detail, 4);
        sViewsWithIds.put(R.id.tv_watch_app_permission, 5);
        sViewsWithIds.put(R.id.tv_watch_app_setting, 6);
        sViewsWithIds.put(R.id.tv_permission_order, 7);
        sViewsWithIds.put(R.id.tv_selected_watch_app, 8);
    }

    public FragmentWatchAppsBinding(DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root at 0 plus the eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentWatchAppsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must fit the view the layout has under that id, or the constructor throws
        // ClassCastException.
        this.clWatchAppSetting = (ConstraintLayout) bindings[1];
        this.rvCategories = (RecyclerView) bindings[2];
        this.rvWatchApps = (RecyclerView) bindings[3];
        this.tvWatchAppDetail = (FlexibleTextView) bindings[4];
        this.tvWatchAppPermission = (FlexibleTextView) bindings[5];
        this.tvWatchAppSetting = (FlexibleTextView) bindings[6];
        this.tvPermissionOrder = (FlexibleTextView) bindings[7];
        this.tvSelectedWatchApp = (FlexibleTextView) bindings[8];
        ((View) bindings[0]).setTag(null);
        // setRootTag records this binding on the root view so it can be found from the view later.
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
        // No variables are declared, so every id is refused with false.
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
