/*
 * Wraps the fragment_find_device view tree so code can reach its sixteen id-tagged views through
 * fields it inherits from ActivityOverviewDayBinding. The public constructor has mapBindings fill
 * a 17-slot array from the root using the id-to-slot table, and the private constructor hands
 * slots 1 to 16 to the superclass in slot order. No variables or observable fields are bound, so
 * the dirty flag only tracks whether a rebind has run. The constructor sets it through
 * invalidateAll, requestRebind schedules executeBindings, and executeBindings clears it.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleSwitchCompat;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;

/**
 * Binds the views of layout fragment_find_device by id.
 */
public class FragmentFindDeviceBinding extends ActivityOverviewDayBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so the ids use slots 1 to 16.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so every bit is set, and hasPendingBindings reports true from construction
     * until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.constraint_layout, 1);
        sViewsWithIds.put(R.id.constraint_layout2, 2);
        sViewsWithIds.put(R.id.flexible_text_view, 3);
        sViewsWithIds.put(R.id.flexible_text_view2, 4);
        sViewsWithIds.put(R.id.flexible_text_view3, 5);
        sViewsWithIds.put(R.id.flexible_text_view4, 6);
        sViewsWithIds.put(R.id.flexible_text_view5, 7);
        sViewsWithIds.put(R.id.flexible_text_view6, 8);
        sViewsWithIds.put(R.id.r_tlimage_view, 9);
        sViewsWithIds.put(R.id.image_view, 10);
        sViewsWithIds.put(R.id.constraint_layout3, 11);
        sViewsWithIds.put(R.id.flexible_switch_compat, 12);
        sViewsWithIds.put(R.id.flexible_text_view7, 13);
        sViewsWithIds.put(R.id.flexible_text_view8, 14);
        sViewsWithIds.put(R.id.flexible_text_view9, 15);
        sViewsWithIds.put(R.id.flexible_text_view10, 16);
    }

    public FragmentFindDeviceBinding(DataBindingComponent bindingComponent, View root) {
        // 17 is the highest slot, 16, plus one for slot 0. A new id at slot 17 needs this raised
        // to 18, or its view gets no slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentFindDeviceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction fails with
        // ClassCastException. For example, slot 9 must hold an RTLImageView and slot 10 an
        // ImageView.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[2], (FlexibleTextView) bindings[3], (FlexibleTextView) bindings[4], (FlexibleTextView) bindings[5], (FlexibleTextView) bindings[6], (FlexibleTextView) bindings[7], (FlexibleTextView) bindings[8], (RTLImageView) bindings[9], (ImageView) bindings[10], (ConstraintLayout) bindings[11], (FlexibleSwitchCompat) bindings[12], (FlexibleTextView) bindings[13], (FlexibleTextView) bindings[14], (FlexibleTextView) bindings[15], (FlexibleTextView) bindings[16]);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so the library can map the view back to this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because the layout has no variables; any non-zero value reads as
            // pending.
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
        // No variables are declared for this layout, so every id is refused with false.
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
