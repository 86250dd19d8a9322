/*
 * Holds the ten id-tagged views of the forgot-password layout as public final fields, among them
 * an email edit text and its TextInputLayout, send and resend link buttons, and two
 * ConstraintLayout containers. mapBindings fills an 11-slot array from the root using the id
 * table. The private constructor copies slots 1 to 10 into the fields once, so they never change
 * after construction. With no variables or observed fields, the dirty flag only records whether a
 * rebind is still due: invalidateAll sets it and executeBindings clears it.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the views of layout fragment_forgot_password by id.
 */
public class FragmentForgotPasswordBinding extends ViewDataBinding {
    public final FlexibleButton btnClose;
    public final FlexibleButton btnSignUp;
    public final ConstraintLayout clForgotPw;
    public final ConstraintLayout clResetPwSuccess;
    public final FlexibleEditText etEmail;
    public final FlexibleButton fbResendLink;
    public final FlexibleButton fbSendLink;
    public final TextInputLayout inputEmail;
    public final ImageView ivBack;
    public final ImageView ivClose;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must stay in step with the casts in the private constructor. Slot 0
     * belongs to the root and has no entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.btn_sign_up, 2);
        sViewsWithIds.put(R.id.cl_forgot_pw, 3);
        sViewsWithIds.put(R.id.cl_reset_pw_success, 4);
        sViewsWithIds.put(R.id.et_email, 5);
        sViewsWithIds.put(R.id.fb_resend_link, 6);
        sViewsWithIds.put(R.id.fb_send_link, 7);
        sViewsWithIds.put(R.id.input_email, 8);
        sViewsWithIds.put(R.id.iv_back, 9);
        sViewsWithIds.put(R.id.iv_close, 10);
    }

    public FragmentForgotPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is one more than the highest slot, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentForgotPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // If the view at btn_close is not a FlexibleButton or a subclass, the constructor throws
        // ClassCastException. The same holds for every cast below.
        this.btnClose = (FlexibleButton) bindings[1];
        this.btnSignUp = (FlexibleButton) bindings[2];
        this.clForgotPw = (ConstraintLayout) bindings[3];
        this.clResetPwSuccess = (ConstraintLayout) bindings[4];
        this.etEmail = (FlexibleEditText) bindings[5];
        this.fbResendLink = (FlexibleButton) bindings[6];
        this.fbSendLink = (FlexibleButton) bindings[7];
        this.inputEmail = (TextInputLayout) bindings[8];
        this.ivBack = (ImageView) bindings[9];
        this.ivClose = (ImageView) bindings[10];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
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
            // Returns true from construction onward, since the flag starts at -1 and invalidateAll
            // sets it to 1, until executeBindings sets it to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered; the base constructor received a
        // local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write into the views, so running the bindings only clears the
            // flag.
            mDirtyFlags = 0;
        }
    }
}
