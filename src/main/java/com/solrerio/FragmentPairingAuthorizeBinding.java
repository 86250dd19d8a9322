/*
 * Looks up the eight views of the pairing-authorize layout by id and passes them to the
 * PairingAuthorizeBinding constructor: an action button, two constraint layouts, a close image,
 * two text views, a page indicator and a pager. mapBindings fills a nine-slot array with the root
 * in slot 0, and the private constructor casts slots 1 to 8 in parameter order. invalidateAll,
 * hasPendingBindings and executeBindings share one dirty flag under the instance lock. Since
 * setVariable and onFieldChange both answer false, a rebind has nothing to write and just clears
 * the flag.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;
import com.portfolio.platform.view.indicator.CustomPageIndicator;
import com.portfolio.platform.view.recyclerview.RecyclerViewPager;

/**
 * Binds the views of layout fragment_pairing_authorize by id.
 */
public class FragmentPairingAuthorizeBinding extends PairingAuthorizeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.action_button, 1);
        sViewsWithIds.put(R.id.cl_authorize_failed, 2);
        sViewsWithIds.put(R.id.cl_pairing_authorize, 3);
        sViewsWithIds.put(R.id.close_button, 4);
        sViewsWithIds.put(R.id.ftv_timeout, 5);
        sViewsWithIds.put(R.id.page_indicator, 6);
        sViewsWithIds.put(R.id.troubleshooting_text, 7);
        sViewsWithIds.put(R.id.vp_authorize_instruction, 8);
    }

    public FragmentPairingAuthorizeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentPairingAuthorizeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 are both ConstraintLayouts, and slots 5 and 7 are both FlexibleTextViews.
        // A wrong id entry there would not fail the cast, but it would swap the views the
        // superclass receives.
        super(bindingComponent, root, 0, (FlexibleButton) bindings[1], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[3], (RTLImageView) bindings[4], (FlexibleTextView) bindings[5], (CustomPageIndicator) bindings[6], (FlexibleTextView) bindings[7], (RecyclerViewPager) bindings[8]);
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
