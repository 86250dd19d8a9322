/*
 * Holds references to the nineteen id'd views of the profile_setup layout: check boxes, text
 * inputs and their layouts, buttons, check-mark images and a DashBar. They are read once at
 * construction from the array that mapBindings fills by the static id-to-index table. The layout
 * declares no variables or observed fields, so the dirty flag is the binding's only state.
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it under the same
 * lock.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.R;
import com.portfolio.platform.ui.view.DashBar;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleCheckBox;
import com.portfolio.platform.view.FlexibleTextInputEditText;
import com.portfolio.platform.view.FlexibleTextInputLayout;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Binds the views of layout profile_setup by id.
 */
public class ProfileSetupBinding extends ViewDataBinding {
    public final FlexibleCheckBox cbPrivacyPolicy;
    public final FlexibleCheckBox cbTermsService;
    public final FlexibleTextInputEditText etBirthday;
    public final FlexibleTextInputEditText etEmail;
    public final FlexibleTextInputEditText etFirstName;
    public final FlexibleTextInputEditText etLastName;
    public final FlexibleButton fbCreateAccount;
    public final FlexibleButton fbFemale;
    public final FlexibleButton fbMale;
    public final FlexibleButton fbOther;
    public final FlexibleTextView ftvTermsService;
    public final FlexibleTextInputLayout inputBirthday;
    public final FlexibleTextInputLayout inputEmail;
    public final ImageView ivBack;
    public final ImageView ivCheckedBirthday;
    public final ImageView ivCheckedEmail;
    public final ImageView ivCheckedFirstName;
    public final ImageView ivCheckedLastName;
    public final DashBar progressBar;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for slots 1 to 19; for example, R.id.progress_bar goes to slot 19 and
     * becomes progressBar. Slot 0 is the root view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so the binding reports pending bindings even before invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.cb_privacy_policy, 1);
        sViewsWithIds.put(R.id.cb_terms_service, 2);
        sViewsWithIds.put(R.id.et_birthday, 3);
        sViewsWithIds.put(R.id.et_email, 4);
        sViewsWithIds.put(R.id.et_first_name, 5);
        sViewsWithIds.put(R.id.et_last_name, 6);
        sViewsWithIds.put(R.id.fb_create_account, 7);
        sViewsWithIds.put(R.id.fb_female, 8);
        sViewsWithIds.put(R.id.fb_male, 9);
        sViewsWithIds.put(R.id.fb_other, 10);
        sViewsWithIds.put(R.id.ftv_terms_service, 11);
        sViewsWithIds.put(R.id.input_birthday, 12);
        sViewsWithIds.put(R.id.input_email, 13);
        sViewsWithIds.put(R.id.iv_back, 14);
        sViewsWithIds.put(R.id.iv_checked_birthday, 15);
        sViewsWithIds.put(R.id.iv_checked_email, 16);
        sViewsWithIds.put(R.id.iv_checked_first_name, 17);
        sViewsWithIds.put(R.id.iv_checked_last_name, 18);
        sViewsWithIds.put(R.id.progress_bar, 19);
    }

    public ProfileSetupBinding(DataBindingComponent bindingComponent, View root) {
        // 20 slots: the root at 0 and the nineteen mapped views at 1 to 19. This count must grow
        // with any new id added to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ProfileSetupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Each cast must match the view class at that id in the layout, or construction fails with
        // a ClassCastException.
        this.cbPrivacyPolicy = (FlexibleCheckBox) bindings[1];
        this.cbTermsService = (FlexibleCheckBox) bindings[2];
        this.etBirthday = (FlexibleTextInputEditText) bindings[3];
        this.etEmail = (FlexibleTextInputEditText) bindings[4];
        this.etFirstName = (FlexibleTextInputEditText) bindings[5];
        this.etLastName = (FlexibleTextInputEditText) bindings[6];
        this.fbCreateAccount = (FlexibleButton) bindings[7];
        this.fbFemale = (FlexibleButton) bindings[8];
        this.fbMale = (FlexibleButton) bindings[9];
        this.fbOther = (FlexibleButton) bindings[10];
        this.ftvTermsService = (FlexibleTextView) bindings[11];
        this.inputBirthday = (FlexibleTextInputLayout) bindings[12];
        this.inputEmail = (FlexibleTextInputLayout) bindings[13];
        this.ivBack = (ImageView) bindings[14];
        this.ivCheckedBirthday = (ImageView) bindings[15];
        this.ivCheckedEmail = (ImageView) bindings[16];
        this.ivCheckedFirstName = (ImageView) bindings[17];
        this.ivCheckedLastName = (ImageView) bindings[18];
        this.progressBar = (DashBar) bindings[19];
        ((View) bindings[0]).setTag(null);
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
        // True from construction until executeBindings has run once after the last invalidateAll.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the pending state; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
