package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.portfolio.platform.view.FlexibleTextView;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for a layout with five views and no bound variables. Only bit 0x1 of mDirtyFlags is ever
 * set.
 */
public class ProfileBinding extends DualListBinding {

    public static ViewDataBinding.j sIncludes;

    public static final SparseIntArray sViewsWithIds;

    // View ids mapped to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362964, 1);
        sViewsWithIds.put(2131363049, 2);
        sViewsWithIds.put(2131362752, 3);
        sViewsWithIds.put(2131362767, 4);
    }

    /**
     * Starts at -1L, all bits set, so e() reports pending work until a() clears it.
     */
    public long mDirtyFlags = -1L;

    public ProfileBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots: index 0 is the root, and 1 to 4 come from sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.a(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the sViewsWithIds slots. The argument order must match the superclass
        // constructor.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (RecyclerView) bindings[3], (RecyclerView) bindings[4], (FlexibleTextView) bindings[1], (FlexibleTextView) bindings[2]);
        rootLayout.setTag(null);
        a(root);
        // Runs only after every view field is assigned.
        f();
    }


    @Override
    public void a() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean e() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void f() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        g();
    }

}
