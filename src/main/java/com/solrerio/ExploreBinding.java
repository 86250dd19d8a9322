/*
 * Looks up the action button, dash bar, page indicator and pager of the explore layout once, at
 * construction, and keeps them in final fields. No variables are bound, so the rebind cycle only
 * moves a dirty flag under the binding's lock. invalidateAll sets the flag and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.R;
import com.portfolio.platform.ui.view.DashBar;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.indicator.CustomPageIndicator;
import com.portfolio.platform.view.recyclerview.RecyclerViewPager;

/**
 * Binds the views of layout fragment_explore_watch by id.
 */
public class ExploreBinding extends ViewDataBinding {
    public final FlexibleButton actionButton;
    public final DashBar dashBar;
    public final CustomPageIndicator indicator;
    public final RecyclerViewPager vpExplore;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the array mapBindings fills; slot 0 is the root, so the ids
     * take slots 1 to 4, the same slots the constructor reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.action_button, 1);
        sViewsWithIds.put(R.id.dash_bar, 2);
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.vp_explore, 4);
    }

    public ExploreBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the array size: the root and the four views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ExploreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.actionButton = (FlexibleButton) bindings[1];
        this.dashBar = (DashBar) bindings[2];
        this.indicator = (CustomPageIndicator) bindings[3];
        this.vpExplore = (RecyclerViewPager) bindings[4];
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
