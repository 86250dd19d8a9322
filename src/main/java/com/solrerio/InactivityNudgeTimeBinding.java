/*
 * Holds direct references to a layout's three number pickers, confirm control, title and root,
 * each found by index when the binding is built. The layout declares no variables or observed
 * fields, so a binding pass only clears a dirty flag under the binding's lock.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleTextInputLayout;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.NumberPicker;

/**
 * Binds the views of layout fragment_do_not_disturb_scheduled_time by id.
 */
public class InactivityNudgeTimeBinding extends ViewDataBinding {
    public final FlexibleTextInputLayout confirmButton;
    public final NumberPicker numberPickerOne;
    public final NumberPicker numberPickerThree;
    public final NumberPicker numberPickerTwo;
    public final ConstraintLayout rootBackground;
    public final FlexibleTextView titleText;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 4 and 6; slot 0 is the root, and slot 5 gets no id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set at first, so a pass stays pending until executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.confirm_button, 1);
        sViewsWithIds.put(R.id.number_picker_one, 2);
        sViewsWithIds.put(R.id.number_picker_three, 3);
        sViewsWithIds.put(R.id.number_picker_two, 4);
        sViewsWithIds.put(R.id.title_text, 6);
    }

    public InactivityNudgeTimeBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots cover indexes 0 through 6, which the constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private InactivityNudgeTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.confirmButton = (FlexibleTextInputLayout) bindings[1];
        this.numberPickerOne = (NumberPicker) bindings[2];
        this.numberPickerThree = (NumberPicker) bindings[3];
        this.numberPickerTwo = (NumberPicker) bindings[4];
        // The layout's root, which the bottom sheet holds.
        this.rootBackground = (ConstraintLayout) bindings[0];
        this.titleText = (FlexibleTextView) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Requests the first binding pass as construction ends.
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
        // No variable id is accepted, so this always reports false.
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
