/*
 * Binds a static layout with two recycler lists and their labels. The public constructor has
 * ViewDataBinding.mapBindings walk the inflated tree into a five-slot array, and the private
 * constructor copies the slots into fields, clears the root's tag and marks everything dirty. The
 * layout has no variables, observed fields or bound expressions, so the remaining overrides only
 * track one dirty flag: invalidateAll sets it to 1 and executeBindings sets it back to 0.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Binds the views of layout fragment_customize_theme by id.
 */
public class FragmentCustomizeThemeBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final RecyclerView rvBackground;
    public final RecyclerView rvPhoto;
    public final FlexibleTextView tvBackground;
    public final FlexibleTextView tvPhoto;

    /**
     * Null because the layout includes no other layouts, so mapBindings has no nested bindings to
     * create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is reserved for
     * the root, so the four ids take slots 1 to 4 and the array needs size 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, so a rebind counts as pending even before invalidateAll
     * narrows the flag to 1.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.rv_background, 1);
        sViewsWithIds.put(R.id.rv_photo, 2);
        sViewsWithIds.put(R.id.tv_background, 3);
        sViewsWithIds.put(R.id.tv_photo, 4);
    }

    public FragmentCustomizeThemeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * For DualListBinding, whose ProfileBinding the mapper makes for fragment_customize_theme: the
     * views it found by the layout's ids.
     */
    protected FragmentCustomizeThemeBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container,
            RecyclerView rvBackground, RecyclerView rvPhoto, FlexibleTextView tvBackground, FlexibleTextView tvPhoto) {
        // Takes views that are already resolved. Unlike the private constructor, it does not clear
        // the root tag, call setRootTag or call invalidateAll.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.rvBackground = rvBackground;
        this.rvPhoto = rvPhoto;
        this.tvBackground = tvBackground;
        this.tvPhoto = tvPhoto;
    }

    private FragmentCustomizeThemeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rvBackground = (RecyclerView) bindings[1];
        this.rvPhoto = (RecyclerView) bindings[2];
        this.tvBackground = (FlexibleTextView) bindings[3];
        this.tvPhoto = (FlexibleTextView) bindings[4];
        // container comes from slot 0, the root view itself, because the root has no entry in
        // sViewsWithIds.
        this.container = (ConstraintLayout) bindings[0];
        ((View) bindings[0]).setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Schedules the first executeBindings pass, which here only clears mDirtyFlags.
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
