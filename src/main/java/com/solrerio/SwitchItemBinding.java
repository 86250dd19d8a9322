/*
 * Binds a card layout with a switch and two text views. Three ids fill slots 1 to 3, the root card
 * takes slot 0, and the typed slots go to the ItemAlarmBinding base. There are no variables, so
 * the dirty flag only marks a pending rebind. invalidateAll sets the flag and requests a rebind,
 * and executeBindings clears it.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.view.FlexibleSwitchCompat;
import com.portfolio.platform.view.FlexibleTextView;
import androidx.databinding.DataBindingComponent;

public class SwitchItemBinding extends ItemAlarmBinding {
    public static ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131362380, 1);
        sViewsWithIds.put(2131362356, 2);
        sViewsWithIds.put(2131362861, 3);
    }

    public SwitchItemBinding(DataBindingComponent dataBindingComponent, View root) {
        // 4 slots: the root card plus the three ids above.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public SwitchItemBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not the slot order, so slot 2 is passed
        // before slot 1.
        super(dataBindingComponent, root, 0, (CardView) bindings[0], (FlexibleTextView) bindings[2], (FlexibleTextView) bindings[1], (FlexibleSwitchCompat) bindings[3]);
        this.mDirtyFlags = -1;
        ((FrameLayout) bindings[0]).setTag(null);
        // Tags the root after its own tag is cleared, so the library can map the view back to this
        // binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty bit this binding uses.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected because this layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
