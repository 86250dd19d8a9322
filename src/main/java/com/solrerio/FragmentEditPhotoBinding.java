/*
 * Binds the photo-edit layout. mapBindings places the root in slot 0 and five views with ids in
 * slots 1 to 5, and the private constructor casts them into the crop view, filter list, container
 * and two text view fields, then clears the root's tag and marks the binding dirty. Nothing is
 * bound to data, so the overrides only manage the dirty flag.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.portfolio.platform.R;
import com.portfolio.platform.uirenew.customview.imagecropper.CropImageView;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Binds the views of layout fragment_edit_photo by id.
 */
public class FragmentEditPhotoBinding extends ViewDataBinding {
    /**
     * container comes from id container in slot 1, a view distinct from the root in slot 0. This
     * differs from FragmentCustomizeThemeBinding, whose container is the root.
     */
    public final ConstraintLayout container;
    public final CropImageView cropImageView;
    public final RecyclerView rvFilters;
    public final FlexibleTextView tvCancel;
    public final FlexibleTextView tvPreview;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.crop_image_view, 2);
        sViewsWithIds.put(R.id.rv_filters, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.tv_preview, 5);
    }

    public FragmentEditPhotoBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the root plus the five ids. Tracing it: tv_preview, the last id, maps to slot 5, so
        // index 5 must exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentEditPhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (ConstraintLayout) bindings[1];
        this.cropImageView = (CropImageView) bindings[2];
        this.rvFilters = (RecyclerView) bindings[3];
        this.tvCancel = (FlexibleTextView) bindings[4];
        this.tvPreview = (FlexibleTextView) bindings[5];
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
        // Returns false for any id because the layout has no variables.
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
