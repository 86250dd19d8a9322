/*
 * Finds the back icon, the assignment list and three add buttons on the assigned contacts-and-apps
 * screen, and keeps them in public fields for screen code. Each id maps to a fixed slot in the
 * array built by mapBindings, and the private constructor reads those slots by number. Rebinding
 * only toggles a dirty flag, since the layout has no variables.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleButton;

/**
 * Binds the views of layout fragment_notification_contacts_and_apps_assigned by id.
 */
public class FragmentNotificationContactsAndAppsAssignedBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final RecyclerView rvAssign;
    public final FlexibleButton fbAddContact;
    public final FlexibleButton fbAddApp;
    public final FlexibleButton fbAddEveryone;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 here must agree with the indexes read in the private constructor. Changing one
     * side alone either casts the wrong view or throws ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.rv_assign, 2);
        sViewsWithIds.put(R.id.fb_add_contact, 3);
        sViewsWithIds.put(R.id.fb_add_app, 4);
        sViewsWithIds.put(R.id.fb_add_everyone, 5);
    }

    public FragmentNotificationContactsAndAppsAssignedBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots cover index 0, the root, through index 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentNotificationContactsAndAppsAssignedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivBack = (ImageView) bindings[1];
        this.rvAssign = (RecyclerView) bindings[2];
        this.fbAddContact = (FlexibleButton) bindings[3];
        this.fbAddApp = (FlexibleButton) bindings[4];
        this.fbAddEveryone = (FlexibleButton) bindings[5];
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root only after the root's own lookup tag has been cleared.
        setRootTag(root);
        // Raises the flag to 1 and requests the first rebind.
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
