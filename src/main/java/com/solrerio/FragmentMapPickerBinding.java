/*
 * Finds the map picker screen's root and five id-bearing views, casts each one to its expected
 * type and passes them up to MapPickerBinding. It then keeps a dirty flag for rebinding. The
 * layout has no variables or observed fields, so a rebind only clears that flag.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Binds the views of layout fragment_map_picker by id.
 */
public class FragmentMapPickerBinding extends MapPickerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 1 to 5 must line up with the
     * casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.bt_confirm, 1);
        sViewsWithIds.put(R.id.fb_current_location, 2);
        sViewsWithIds.put(R.id.img_location_pin_up, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
    }

    public FragmentMapPickerBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the slot count: the root at index 0 plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentMapPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FlexibleButton) bindings[1], (ImageButton) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (FlexibleTextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view after the root's lookup tag has been cleared, so
        // the view can later be mapped back to this binding.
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
