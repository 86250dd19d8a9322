/*
 * Finds the back icon, app list and save button of the hybrid app-notification screen and stores
 * them in public fields. It clears the root's lookup tag before attaching itself to the root. A
 * dirty flag marks a pending rebind; with no variables or observed fields, executeBindings only
 * resets it.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleButton;

/**
 * Binds the views of layout fragment_notification_hybrid_app by id.
 */
public class FragmentNotificationHybridAppBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final RecyclerView rvApps;
    public final FlexibleButton fbSave;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The three ids take slots 1 to 3, and slot 0 is reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.rv_apps, 2);
        sViewsWithIds.put(R.id.fb_save, 3);
    }

    public FragmentNotificationHybridAppBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentNotificationHybridAppBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // These casts assume each id's view has the stated type. If the layout changes a view to
        // another type, construction fails here.
        this.ivBack = (ImageView) bindings[1];
        this.rvApps = (RecyclerView) bindings[2];
        this.fbSave = (FlexibleButton) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // The rebind is queued, not run inline.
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
