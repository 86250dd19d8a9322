/*
 * Looks up the two text views of an add-photo menu layout by resource id and keeps them as final
 * fields, since the layout has no variables or expressions. The public constructor has mapBindings
 * fill a three-slot array, and the private one casts the slots into the fields. invalidateAll and
 * executeBindings only set and clear a dirty flag, which hasPendingBindings reports.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Binds the views of layout fragment_add_photo_menu by id.
 */
public class FragmentAddPhotoMenuBinding extends ViewDataBinding {
    public final FlexibleTextView ftvChoosePhoto;
    public final FlexibleTextView ftvTakePhoto;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 1 before any caller can
     * read it.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.ftv_choose_photo, 1);
        sViewsWithIds.put(R.id.ftv_take_photo, 2);
    }

    public FragmentAddPhotoMenuBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 for the root, and 1 and 2 for the ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentAddPhotoMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ftvChoosePhoto = (FlexibleTextView) bindings[1];
        this.ftvTakePhoto = (FlexibleTextView) bindings[2];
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
            // True from invalidateAll until the next executeBindings clears the flag.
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
