/*
 * Supplies the seven views FragmentPreviewBinding holds by having mapBindings find them by id in
 * the inflated preview layout. The public constructor gets an eight-slot array with the root in
 * slot 0, and the private one casts slots 1 to 7 into the superclass constructor in parameter
 * order. With no variables or observed fields, executeBindings has nothing to write and only
 * clears the dirty flag that invalidateAll sets.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.R;
import com.portfolio.platform.view.CustomizeWidget;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Binds the views of layout fragment_preview by id.
 */
public class FragmentPreviewBindingImpl extends FragmentPreviewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.tv_cancel, 2);
        sViewsWithIds.put(R.id.tv_done, 3);
        // Slots 4 to 7 all hold CustomizeWidget views and feed wcBottom, wcEnd, wcStart and wcTop
        // in that order, so a wrong number here would not fail any cast.
        sViewsWithIds.put(R.id.wc_bottom, 4);
        sViewsWithIds.put(R.id.wc_end, 5);
        sViewsWithIds.put(R.id.wc_start, 6);
        sViewsWithIds.put(R.id.wc_top, 7);
    }

    public FragmentPreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus the seven ids numbered 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (FlexibleTextView) bindings[2], (FlexibleTextView) bindings[3], (CustomizeWidget) bindings[4], (CustomizeWidget) bindings[5], (CustomizeWidget) bindings[6], (CustomizeWidget) bindings[7]);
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
