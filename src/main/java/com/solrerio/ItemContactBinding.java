/*
 * Collects the eight id-tagged views of a contact row and passes them, with the root and a field
 * count of 0, to CheckBoxBinding's constructor. It declares no view fields of its own. mapBindings
 * fills a nine-slot array using the static table. Rebinding only clears the dirty flag, because no
 * variables or observed fields exist.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleCheckBox;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Binds the views of layout item_contact (and of layout checkbox, which holds the same row and which CheckBoxBinding
 * inflates for the contact search list) by id.
 */
public class ItemContactBinding extends CheckBoxBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers 1 to 8 must match the argument order in the super call below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set at first, so the binding is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.accb_select, 1);
        sViewsWithIds.put(R.id.cl_main_container, 2);
        sViewsWithIds.put(R.id.cl_root, 3);
        sViewsWithIds.put(R.id.ftv_alphabet, 4);
        sViewsWithIds.put(R.id.ll_text_container, 5);
        sViewsWithIds.put(R.id.pick_contact_phone, 6);
        sViewsWithIds.put(R.id.pick_contact_title, 7);
        sViewsWithIds.put(R.id.v_line_separation, 8);
    }

    public ItemContactBinding(DataBindingComponent bindingComponent, View root) {
        // Size 9 is the root plus eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast sets the type the view at that slot must have; a view of another type under
        // one of these ids throws ClassCastException here. Arguments go in slot order 1 to 8.
        super(bindingComponent, root, 0, (FlexibleCheckBox) bindings[1], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[3],
                (FlexibleTextView) bindings[4], (LinearLayout) bindings[5], (FlexibleTextView) bindings[6], (FlexibleTextView) bindings[7],
                (View) bindings[8]);
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root after its plain tag has been cleared.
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
        // No variables are declared, so nothing can be set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
