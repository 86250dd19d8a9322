/*
 * Binds the search layout's five child views to fields. The static table gives each view id a
 * slot, mapBindings fills six slots with slot 0 as the root, and the constructor casts slots 1 to
 * 5 into the fields. There are no variables, so the dirty flags are the only state that changes.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.uirenew.customview.RecyclerViewEmptySupport;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleEditText;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Binds the views of layout watch_app_search by id.
 */
public class WatchAppSearchBinding extends ViewDataBinding {
    public final FlexibleButton btnCancel;
    public final FlexibleButton btnSearchClear;
    public final FlexibleEditText etSearch;
    public final RecyclerViewEmptySupport rvResults;
    public final FlexibleTextView tvNotFound;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        // The numbers are slot indexes in the bindings array. They must match the casts in the
        // private constructor, or a field gets the wrong view or a ClassCastException is thrown.
        sViewsWithIds.put(R.id.btn_cancel, 1);
        sViewsWithIds.put(R.id.btn_search_clear, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.rv_results, 4);
        sViewsWithIds.put(R.id.tv_not_found, 5);
    }

    public WatchAppSearchBinding(DataBindingComponent bindingComponent, View root) {
        // Six is the slot count: the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WatchAppSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnCancel = (FlexibleButton) bindings[1];
        this.btnSearchClear = (FlexibleButton) bindings[2];
        this.etSearch = (FlexibleEditText) bindings[3];
        this.rvResults = (RecyclerViewEmptySupport) bindings[4];
        this.tvNotFound = (FlexibleTextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding pending so the first rebind runs executeBindings once.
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
        // No variables are declared, so every id is rejected by returning false.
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
