/*
 * Data binding with no variables over a six-slot view array: the root plus the five ids in
 * sViewsWithIds. Five child views go to CarouselBinding, and the root ConstraintLayout is kept
 * here in rootView. The instance lock guards mDirtyFlags, which invalidateAll sets before
 * requesting a rebind, executeBindings clears, and hasPendingBindings reads.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.ui.view.DashBar;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.indicator.CustomPageIndicator;
import com.portfolio.platform.view.recyclerview.RecyclerViewPager;
import androidx.databinding.DataBindingComponent;

public class PagerBinding extends CarouselBinding {

    public static ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    // View ids mapped to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362706, 1);
        sViewsWithIds.put(2131362382, 2);
        sViewsWithIds.put(2131363163, 3);
        sViewsWithIds.put(2131362446, 4);
        sViewsWithIds.put(2131362170, 5);
    }

    public final ConstraintLayout rootView;
    /**
     * Starts at -1L, all bits set, so hasPendingBindings() returns true until executeBindings() runs.
     */
    public long mDirtyFlags = -1L;

    public PagerBinding(DataBindingComponent bindingComponent, View view) {
        // The array holds 6 slots. A missing or wrongly typed view in a slot breaks the casts in
        // the next constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public PagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass order, not the array order. For example, index 5 is
        // passed first and index 3 last.
        super(bindingComponent, root, 0, (FlexibleButton) bindings[5], (FlexibleTextView) bindings[2], (CustomPageIndicator) bindings[4], (DashBar) bindings[1], (RecyclerViewPager) bindings[3]);
        // Unlike the child views, the root is stored in this class's own field instead of being
        // passed to the superclass.
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        // Links this binding to its root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no variables there is nothing to write, so a binding pass only marks the
            // binding clean.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value means pending. 1 is enough to make hasPendingBindings return true
            // until the scheduled pass clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected by returning false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so their changes never mark the binding dirty.
        return false;
    }
}
