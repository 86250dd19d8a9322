/*
 * Binds the themes layout by finding five views by id and passing them to the
 * ThemesFragmentBinding constructor, which stores them: a container, a back image, the theme list,
 * an apply button and a title. mapBindings fills a six-slot array from the root. The private
 * constructor passes slots 1 to 5 in order, untags the root, registers this binding on it and
 * calls invalidateAll. executeBindings has nothing to set and only clears the dirty flag.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.FlexibleButton;

/**
 * Binds the views of layout fragment_themes by id.
 */
public class FragmentThemesBinding extends ThemesFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        // Slot k becomes the k-th view argument of the superclass constructor. Changing a value
        // here needs the same change in the casts, and any slot past 5 needs an array larger than
        // 6.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.rv_themes, 3);
        sViewsWithIds.put(R.id.tv_apply, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
    }

    public FragmentThemesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentThemesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view under tv_apply must be a FlexibleButton, and the other four views must match
        // their casts, or construction throws ClassCastException.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ImageView) bindings[2], (RecyclerView) bindings[3], (FlexibleButton) bindings[4], (FlexibleTextView) bindings[5]);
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
