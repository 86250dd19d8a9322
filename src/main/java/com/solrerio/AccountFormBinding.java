/*
 * Binds an account form layout of 26 views. A static table maps view resource ids to slots in a
 * bindings array, the two-argument constructor asks the data binding library to fill that array
 * from the root view, and the three-argument constructor casts each slot to its widget type and
 * passes it to the base class. The layout accepts no variables, so the dirty flag only records
 * whether a rebind is pending. Construction and invalidateAll raise the flag and request a rebind,
 * and executeBindings clears it without touching any view.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.ui.view.DashBar;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleTextInputEditText;
import com.portfolio.platform.view.FlexibleTextInputLayout;
import com.portfolio.platform.view.FlexibleTextView;
import androidx.databinding.DataBindingComponent;

public class AccountFormBinding extends AccountFormBindingBase {
    /**
     * Nothing here assigns this field, so it stays null when it is passed to mapBindings.
     */
    public static ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit set of pending changes, and any nonzero value means the bindings must run again. It is
     * read and written only under this binding's monitor.
     */
    public long mDirtyFlags;

    static {
        // Slots 1 to 25 are filled by this table. Slot 0 has no entry, and the constructor reads
        // it as the ConstraintLayout root.
        sViewsWithIds.put(2131362495, 1);
        sViewsWithIds.put(2131362706, 2);
        sViewsWithIds.put(2131363070, 3);
        sViewsWithIds.put(2131362856, 4);
        sViewsWithIds.put(2131362450, 5);
        sViewsWithIds.put(2131362148, 6);
        sViewsWithIds.put(2131362488, 7);
        sViewsWithIds.put(2131362451, 8);
        sViewsWithIds.put(2131362150, 9);
        sViewsWithIds.put(2131362489, 10);
        sViewsWithIds.put(2131362452, 11);
        sViewsWithIds.put(2131362152, 12);
        sViewsWithIds.put(2131362490, 13);
        sViewsWithIds.put(2131362449, 14);
        sViewsWithIds.put(2131362144, 15);
        sViewsWithIds.put(2131362487, 16);
        sViewsWithIds.put(2131362298, 17);
        sViewsWithIds.put(2131362179, 18);
        sViewsWithIds.put(2131362174, 19);
        sViewsWithIds.put(2131362181, 20);
        sViewsWithIds.put(2131361973, 21);
        sViewsWithIds.put(2131362378, 22);
        sViewsWithIds.put(2131361968, 23);
        sViewsWithIds.put(2131362247, 24);
        sViewsWithIds.put(2131362171, 25);
    }

    public AccountFormBinding(DataBindingComponent dataBindingComponent, View root) {
        // 26 is the array size: the root at slot 0 plus the 25 ids above. A change to the layout's
        // view count must update this number and the table together.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    public AccountFormBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor exactly, and each index is the slot
        // the static table assigned. For example, slot 23 is the first checkbox passed. The 0 is
        // the count of observable local fields this binding watches.
        super(dataBindingComponent, root, 0, (AppCompatCheckBox) bindings[23], (AppCompatCheckBox) bindings[21], (FlexibleTextInputEditText) bindings[15], (FlexibleTextInputEditText) bindings[6], (FlexibleTextInputEditText) bindings[9], (FlexibleTextInputEditText) bindings[12], (FlexibleButton) bindings[25], (FlexibleButton) bindings[19], (FlexibleButton) bindings[18], (FlexibleButton) bindings[20], (FlexibleTextView) bindings[24], (FlexibleTextView) bindings[17], (FlexibleTextView) bindings[22], (FlexibleTextInputLayout) bindings[14], (FlexibleTextInputLayout) bindings[5], (FlexibleTextInputLayout) bindings[8], (FlexibleTextInputLayout) bindings[11], (ImageView) bindings[16], (ImageView) bindings[7], (ImageView) bindings[10], (ImageView) bindings[13], (ImageView) bindings[1], (DashBar) bindings[2], (ConstraintLayout) bindings[0], (ScrollView) bindings[4], (FlexibleTextView) bindings[3]);
        // -1 sets every bit, so the binding starts out fully dirty. invalidateAll below then
        // replaces it with 1.
        this.mDirtyFlags = -1;
        ((ViewGroup) this.view24).setTag(null);
        // Tags the root so the library can later find this binding from the view.
        setRootTag(root);
        // Marks the binding pending and schedules the first rebind once all views are wired.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no variables or expressions to evaluate, so a rebind only clears the
            // pending flag.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock its writers use, so it sees either the value before a
        // concurrent invalidateAll or the value after it.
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
            this.mDirtyFlags = 1;
        }
        // The flag is set before the rebind is requested, so the scheduled pass finds the binding
        // pending.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id because this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Watches no observable fields, so no field change ever marks this binding dirty.
        return false;
    }
}
