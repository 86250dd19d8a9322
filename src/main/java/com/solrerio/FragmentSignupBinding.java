/*
 * Completes FragmentSignUpBinding for the sign-up layout. mapBindings walks the root into an
 * eighteen-slot array using the id table below. The private constructor casts slots 1 to 17 and
 * passes them as the seventeen views the superclass stores. It then clears the root's tag,
 * registers this binding on the root and calls invalidateAll, which sets the dirty flag and
 * requests a rebind. With no variables or observed fields, executeBindings only clears that flag.
 */
package com.solrerio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.internal.VisibilityAwareImageButton;
import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleEditText;
import com.portfolio.platform.view.FlexibleProgressBar;
import com.portfolio.platform.view.FlexibleTextInputEditText;
import com.portfolio.platform.view.FlexibleTextInputLayout;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Binds the views of layout fragment_signup by id.
 */
public class FragmentSignupBinding extends FragmentSignUpBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        // Slot k holds the view for the k-th view parameter of FragmentSignUpBinding, from
        // btContinue at 1 to tvLogin at 17. Reordering entries here without reordering the casts
        // would put views into the wrong fields or throw ClassCastException.
        sViewsWithIds.put(R.id.bt_continue, 1);
        sViewsWithIds.put(R.id.et_email, 2);
        sViewsWithIds.put(R.id.et_password, 3);
        sViewsWithIds.put(R.id.input_email, 4);
        sViewsWithIds.put(R.id.input_password, 5);
        sViewsWithIds.put(R.id.iv_apple, 6);
        sViewsWithIds.put(R.id.iv_checked_email, 7);
        sViewsWithIds.put(R.id.iv_close, 8);
        sViewsWithIds.put(R.id.iv_facebook, 9);
        sViewsWithIds.put(R.id.iv_google, 10);
        sViewsWithIds.put(R.id.iv_wechat, 11);
        sViewsWithIds.put(R.id.iv_weibo, 12);
        sViewsWithIds.put(R.id.progress_bar, 13);
        sViewsWithIds.put(R.id.tv_error_check_character, 14);
        sViewsWithIds.put(R.id.tv_error_check_combine, 15);
        sViewsWithIds.put(R.id.tv_have_account, 16);
        sViewsWithIds.put(R.id.tv_login, 17);
    }

    public FragmentSignupBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is one more than the highest slot, 17, because slot 0 holds the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentSignupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as localFieldCount because onFieldChange observes nothing.
        super(bindingComponent, root, 0, (FlexibleButton) bindings[1], (FlexibleEditText) bindings[2], (FlexibleEditText) bindings[3], (FlexibleTextInputLayout) bindings[4], (FlexibleTextInputLayout) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[10], (VisibilityAwareImageButton) bindings[11], (VisibilityAwareImageButton) bindings[12], (FlexibleProgressBar) bindings[13], (FlexibleTextView) bindings[14], (FlexibleTextView) bindings[15], (FlexibleTextView) bindings[16], (FlexibleButton) bindings[17]);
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

    /**
     * Returns false for every variable id because the layout declares none.
     */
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
