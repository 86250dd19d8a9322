/*
 * Looks up the two buttons, dash bar, text view and back image of the pairing-instructions layout
 * by id and passes them to the WearOsOnboardingBinding constructor. mapBindings fills a six-slot
 * array, and the private constructor casts slots 1 to 5 in parameter order. The only state kept
 * here is a dirty flag that invalidateAll sets and executeBindings clears, both under the instance
 * lock.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.R;
import com.portfolio.platform.ui.view.DashBar;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Binds the views of layout fragment_pairing_instructions by id.
 */
public class FragmentPairingInstructionsBinding extends WearOsOnboardingBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.btn_continue, 1);
        sViewsWithIds.put(R.id.btn_skip, 2);
        sViewsWithIds.put(R.id.dash_bar, 3);
        sViewsWithIds.put(R.id.ftv_wear_os, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
    }

    public FragmentPairingInstructionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentPairingInstructionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are both FlexibleButtons, so btn_continue and btn_skip must keep the order
        // the WearOsOnboardingBinding parameters expect; the cast would not catch a swap.
        super(bindingComponent, root, 0, (FlexibleButton) bindings[1], (FlexibleButton) bindings[2], (DashBar) bindings[3], (FlexibleTextView) bindings[4], (ImageView) bindings[5]);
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
            // Returns true from construction until the first executeBindings, because the
            // constructor's invalidateAll leaves the flag at 1.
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
