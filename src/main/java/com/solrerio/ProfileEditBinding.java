/*
 * Holds direct references to the fourteen id'd views of the profile_edit layout, filled once at
 * construction from the array that mapBindings builds using the static id-to-index table. The
 * layout has no variables or observed fields, so the dirty flag is the only state. Construction
 * marks the binding dirty and requests a rebind, and executeBindings only clears the flag.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleEditText;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.FossilCircleImageView;
import com.portfolio.platform.view.ProgressButton;

/**
 * Binds the views of layout profile_edit by id.
 */
public class ProfileEditBinding extends ViewDataBinding {
    public final FlexibleButton btnFemale;
    public final FlexibleButton btnMale;
    public final FlexibleButton btnOther;
    public final FlexibleEditText etFirstName;
    public final FlexibleEditText etLastName;
    public final FlexibleTextView ftvHeightUnit;
    public final FlexibleTextView ftvWeightUnit;
    public final FossilCircleImageView ivAvatar;
    public final ImageView ivBack;
    public final com.portfolio.platform.view.ruler.RulerValuePicker rulerPickerHeight;
    public final com.portfolio.platform.view.ruler.RulerValuePicker rulerPickerWeight;
    public final ProgressButton save;
    public final FlexibleTextView tvDob;
    public final FlexibleTextView tvEmail;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. For example, R.id.tv_email goes to slot
     * 14 and becomes tvEmail. Slot 0 is not listed; it holds the root-tagged view that the
     * constructor untags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts as -1, with every bit set, so the binding counts as pending until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.btn_female, 1);
        sViewsWithIds.put(R.id.btn_male, 2);
        sViewsWithIds.put(R.id.btn_other, 3);
        sViewsWithIds.put(R.id.et_first_name, 4);
        sViewsWithIds.put(R.id.et_last_name, 5);
        sViewsWithIds.put(R.id.ftv_height_unit, 6);
        sViewsWithIds.put(R.id.ftv_weight_unit, 7);
        sViewsWithIds.put(R.id.iv_avatar, 8);
        sViewsWithIds.put(R.id.iv_back, 9);
        sViewsWithIds.put(R.id.ruler_picker_height, 10);
        sViewsWithIds.put(R.id.ruler_picker_weight, 11);
        sViewsWithIds.put(R.id.save, 12);
        sViewsWithIds.put(R.id.tv_dob, 13);
        sViewsWithIds.put(R.id.tv_email, 14);
    }

    public ProfileEditBinding(DataBindingComponent bindingComponent, View root) {
        // 15 is the array size: slot 0 plus the fourteen slots 1 to 14 named in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to track, so onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0);
        this.btnFemale = (FlexibleButton) bindings[1];
        this.btnMale = (FlexibleButton) bindings[2];
        this.btnOther = (FlexibleButton) bindings[3];
        this.etFirstName = (FlexibleEditText) bindings[4];
        this.etLastName = (FlexibleEditText) bindings[5];
        this.ftvHeightUnit = (FlexibleTextView) bindings[6];
        this.ftvWeightUnit = (FlexibleTextView) bindings[7];
        this.ivAvatar = (FossilCircleImageView) bindings[8];
        this.ivBack = (ImageView) bindings[9];
        this.rulerPickerHeight = (com.portfolio.platform.view.ruler.RulerValuePicker) bindings[10];
        this.rulerPickerWeight = (com.portfolio.platform.view.ruler.RulerValuePicker) bindings[11];
        this.save = (ProgressButton) bindings[12];
        this.tvDob = (FlexibleTextView) bindings[13];
        this.tvEmail = (FlexibleTextView) bindings[14];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is used because the layout has no variables; any nonzero value means a
            // rebind is pending.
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
        // No variables are declared in profile_edit, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so executing only clears the pending state that
            // hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
}
