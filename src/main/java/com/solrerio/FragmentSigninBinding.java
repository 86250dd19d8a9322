/*
 * Binds the sign-in layout by finding fourteen views by id and passing them, in slot order, to the
 * FragmentLoginBinding constructor, which holds the fields. The public constructor has mapBindings
 * fill a fifteen-slot array from the root. The private constructor casts slots 1 to 14, clears the
 * root's tag, registers this binding on the root and marks it dirty. The layout declares no
 * variables, so the rebind cycle only moves the dirty flag between 1 and 0.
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
import com.google.android.material.internal.VisibilityAwareImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Binds the views of layout fragment_signin by id.
 */
public class FragmentSigninBinding extends FragmentLoginBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * This class's own dirty bits; every override below reads or writes this field and no other.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot numbers follow the argument order of the superclass constructor. Slots 4 and 5
        // arrive there as TextInputLayout, and slots 10 and 11 as VisibilityAwareImageButton.
        sViewsWithIds.put(R.id.btn_login, 1);
        sViewsWithIds.put(R.id.et_email, 2);
        sViewsWithIds.put(R.id.et_password, 3);
        sViewsWithIds.put(R.id.input_email, 4);
        sViewsWithIds.put(R.id.input_password, 5);
        sViewsWithIds.put(R.id.iv_apple, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.iv_facebook, 8);
        sViewsWithIds.put(R.id.iv_google, 9);
        sViewsWithIds.put(R.id.iv_wechat, 10);
        sViewsWithIds.put(R.id.iv_weibo, 11);
        sViewsWithIds.put(R.id.tv_forgot_password, 12);
        sViewsWithIds.put(R.id.tv_have_account, 13);
        sViewsWithIds.put(R.id.tv_signup, 14);
    }

    public FragmentSigninBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentSigninBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument k after localFieldCount is slot k, for k from 1 to 14. A view of the wrong type
        // under an id throws ClassCastException during construction.
        super(bindingComponent, root, 0, (FlexibleButton) bindings[1], (FlexibleEditText) bindings[2], (FlexibleEditText) bindings[3], (TextInputLayout) bindings[4], (TextInputLayout) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9], (VisibilityAwareImageButton) bindings[10], (VisibilityAwareImageButton) bindings[11], (FlexibleTextView) bindings[12], (FlexibleTextView) bindings[13], (FlexibleButton) bindings[14]);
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
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
