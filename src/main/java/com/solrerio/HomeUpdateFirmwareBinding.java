/*
 * Holds direct references to five views of the firmware-update layout, each found by id when the
 * binding is built. The layout declares no variables or observed fields, so a binding pass only
 * clears a dirty flag, which is guarded by the binding's own lock.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleProgressBar;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.indicator.CustomPageIndicator;
import com.portfolio.platform.view.recyclerview.RecyclerViewPager;

/**
 * Binds the views of layout update_firmware by id.
 */
public class HomeUpdateFirmwareBinding extends ViewDataBinding {
    public final FlexibleTextView ftvUpdate;
    public final FlexibleTextView ftvUpdateWarning;
    public final CustomPageIndicator pageIndicator;
    public final FlexibleProgressBar progressUpdate;
    public final RecyclerViewPager rvpTutorial;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, which has no id
     * entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings is true until executeBindings runs.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.ftv_update, 1);
        sViewsWithIds.put(R.id.ftv_update_warning, 2);
        sViewsWithIds.put(R.id.page_indicator, 3);
        sViewsWithIds.put(R.id.progress_update, 4);
        sViewsWithIds.put(R.id.rvp_tutorial, 5);
    }

    public HomeUpdateFirmwareBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private HomeUpdateFirmwareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ftvUpdate = (FlexibleTextView) bindings[1];
        this.ftvUpdateWarning = (FlexibleTextView) bindings[2];
        this.pageIndicator = (CustomPageIndicator) bindings[3];
        this.progressUpdate = (FlexibleProgressBar) bindings[4];
        this.rvpTutorial = (RecyclerViewPager) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first pass is requested at construction.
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
        // No variable is accepted, so every id reports false.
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
