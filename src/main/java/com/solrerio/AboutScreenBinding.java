/*
 * The constructors look views up once through mapBindings, which uses sViewsWithIds to place each
 * id in a five-slot array with the root in slot 0; the four buttons are then stored as fields. The
 * layout declares no variables, so a rebind only clears mDirtyFlags, which records whether a
 * rebind is pending.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.RTLImageView;

/**
 * Binds the views of layout fragment_about by id.
 */
public class AboutScreenBinding extends ViewDataBinding {
    public final RTLImageView backButton;
    public final FlexibleButton licensesButton;
    public final FlexibleButton privacyPolicyButton;
    public final FlexibleButton termsOfUseButton;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Holds -1 until the constructor's invalidateAll sets 1; executeBindings sets it to 0, and any
     * nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1;

    static {
        // The numbers are indexes into the array that mapBindings returns; the constructors ask
        // for 5 slots to hold the root and these four views.
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.licenses_button, 2);
        sViewsWithIds.put(R.id.privacy_policy_button, 3);
        sViewsWithIds.put(R.id.terms_of_use_button, 4);
    }

    public AboutScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * For SettingsRowBinding, the binding that the mapper makes for fragment_about: these views are
     * found by id in the same layout.
     */
    protected AboutScreenBinding(Object bindingComponent, View root, int localFieldCount) {
        // localFieldCount is ignored. A non-null bindingComponent that is not a
        // DataBindingComponent fails the cast with ClassCastException.
        this((DataBindingComponent) bindingComponent, root, mapBindings((DataBindingComponent) bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AboutScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.backButton = (RTLImageView) bindings[1];
        this.licensesButton = (FlexibleButton) bindings[2];
        this.privacyPolicyButton = (FlexibleButton) bindings[3];
        this.termsOfUseButton = (FlexibleButton) bindings[4];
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
        // The layout declares no variables, so every id is refused.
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
