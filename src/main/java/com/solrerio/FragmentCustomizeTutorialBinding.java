/*
 * Binds a static layout with a close button and an image. mapBindings fills a three-slot array
 * from the root and the two ids, and the private constructor hands the button, the image and the
 * root container to ButtonBinding in that order. The overrides accept no variables and observe no
 * fields; invalidateAll sets the dirty flag to 1 and executeBindings clears it.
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

/**
 * Binds the views of layout fragment_customize_tutorial by id.
 */
public class FragmentCustomizeTutorialBinding extends ButtonBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.watch_app_image, 2);
    }

    public FragmentCustomizeTutorialBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentCustomizeTutorialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run before the parent stores anything. If close_button or watch_app_image is a
        // different view class in the layout, construction fails here with ClassCastException.
        super(bindingComponent, root, 0, (FlexibleButton) bindings[1], (ImageView) bindings[2], (ConstraintLayout) bindings[0]);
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
