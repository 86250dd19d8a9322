/*
 * Finds the three text views of the notification-type layout in the inflated view tree and keeps
 * them in public final fields. The layout declares no variables, so binding never writes to them.
 * The public constructor has mapBindings fill a four-slot array, and the private one casts slots 1
 * to 3 into the fields. invalidateAll, hasPendingBindings and executeBindings share one dirty flag
 * under the instance lock.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Binds the views of layout fragment_notification_settings_type by id.
 */
public class FragmentNotificationSettingsTypeBinding extends ViewDataBinding {
    public final FlexibleTextView ftvTypeFirst;
    public final FlexibleTextView ftvTypeSecond;
    public final FlexibleTextView ftvTypeThird;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to its slot in the array mapBindings returns; slot 0 holds the root, so the ids
     * take slots 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero means a rebind is pending: invalidateAll sets it to 1 and executeBindings clears it
     * to 0.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.ftv_type_first, 1);
        sViewsWithIds.put(R.id.ftv_type_second, 2);
        sViewsWithIds.put(R.id.ftv_type_third, 3);
    }

    public FragmentNotificationSettingsTypeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentNotificationSettingsTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ftvTypeFirst = (FlexibleTextView) bindings[1];
        this.ftvTypeSecond = (FlexibleTextView) bindings[2];
        this.ftvTypeThird = (FlexibleTextView) bindings[3];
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
