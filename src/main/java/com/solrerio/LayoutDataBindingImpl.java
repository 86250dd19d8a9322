package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.view.FlexibleTextView;
import androidx.databinding.DataBindingComponent;

public class LayoutDataBindingImpl extends ItemNotificationHybridBinding {
    public static ViewDataBinding.j sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Maps each view id to its slot in the bound-view array the constructor reads. Slot 0 is
        // the root layout, which needs no id entry.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362520, 1);
        sViewsWithIds.put(2131362314, 2);
        sViewsWithIds.put(2131362313, 3);
        sViewsWithIds.put(2131362535, 4);
        sViewsWithIds.put(2131363117, 5);
    }

    public LayoutDataBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Six slots: the root plus the five ids registered above.
        this(bindingComponent, view, ViewDataBinding.a(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public LayoutDataBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Each index here must match the slot that id was given in sViewsWithIds, or the casts hit
        // the wrong views.
        super(bindingComponent, view, 0, (ConstraintLayout) objArr[0], (FlexibleTextView) objArr[3], (FlexibleTextView) objArr[2], (ImageView) objArr[1], (ImageView) objArr[4], (View) objArr[5]);
        // All bits set until f() below resets the flags to 1.
        this.mDirtyFlags = -1;
        ((ViewGroup) this.rootLayout).setTag(null);
        a(view);
        // f() marks the binding dirty and then calls g(). It must run after a(view).
        f();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void a() {
        // Every read and write of mDirtyFlags holds the instance lock. a() clears the flags and
        // e() reports whether any remain.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean e() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void f() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        g();
    }
}
