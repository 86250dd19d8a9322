/*
 * Collects six views of the hybrid customize layout into public final fields, among them the
 * preset pager, its page indicator, and a no-device panel with a button. The public constructor
 * maps the root into a seven-slot array. The private one casts slots 1 to 6 in table order, tags
 * the root and invalidates. Only mDirtyFlags changes after construction: invalidateAll sets it to
 * 1 and executeBindings clears it.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.indicator.CustomPageIndicator;
import com.portfolio.platform.view.recyclerview.RecyclerViewPager;

/**
 * Binds the views of layout fragment_home_hybrid_customize by id.
 */
public class FragmentHomeHybridCustomizeBinding extends ViewDataBinding {
    /**
     * Filled from slot 1, which sViewsWithIds gives to the id home_hybrid_customize_view, so that
     * view must be a FlexibleButton.
     */
    public final FlexibleButton btnPairDevice;
    public final ConstraintLayout clNoDevice;
    public final CustomPageIndicator cpiPreset;
    public final ImageView ivDevice;
    public final RecyclerViewPager rvPreset;
    public final FlexibleTextView tvTapIconToCustomize;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1; the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.home_hybrid_customize_view, 1);
        sViewsWithIds.put(R.id.cl_no_device, 2);
        sViewsWithIds.put(R.id.cpi_preset, 3);
        sViewsWithIds.put(R.id.iv_device, 4);
        sViewsWithIds.put(R.id.rv_preset, 5);
        sViewsWithIds.put(R.id.tv_tap_icon_to_customize, 6);
    }

    public FragmentHomeHybridCustomizeBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 for the root and 1 to 6 for the ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentHomeHybridCustomizeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnPairDevice = (FlexibleButton) bindings[1];
        this.clNoDevice = (ConstraintLayout) bindings[2];
        this.cpiPreset = (CustomPageIndicator) bindings[3];
        this.ivDevice = (ImageView) bindings[4];
        this.rvPreset = (RecyclerViewPager) bindings[5];
        this.tvTapIconToCustomize = (FlexibleTextView) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Requests the first rebind; executeBindings here only resets the flag, since no view
        // values are bound from expressions.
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
