/*
 * Holds direct references to the sign-in screen's views so that screen code can reach them without
 * looking them up by id. A concrete subclass finds the views and passes them to the protected
 * constructor, which stores each one in a final field. Nothing here reads or changes the views
 * after that.
 */
package com.solrerio;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleEditText;
import com.google.android.material.internal.VisibilityAwareImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Views of layout fragment_signin that the screen reads; FragmentSigninBinding binds them.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
    public final FlexibleButton btnLogin;
    public final FlexibleEditText etEmail;
    public final FlexibleEditText etPassword;
    public final TextInputLayout inputEmail;
    public final TextInputLayout inputPassword;
    public final ImageView ivApple;
    public final ImageView ivBack;
    public final ImageView ivFacebook;
    public final ImageView ivGoogle;
    public final VisibilityAwareImageButton ivWechat;
    public final VisibilityAwareImageButton ivWeibo;
    public final FlexibleTextView tvForgotPassword;
    public final FlexibleTextView tvHaveAccount;
    public final FlexibleButton tvSignup;

    /**
     * The parameter order must match the order in which the subclass passes views. The first three
     * arguments go straight to ViewDataBinding. Each remaining view is stored as given with no
     * null check, so a null argument leaves its field null.
     */
    protected FragmentLoginBinding(Object bindingComponent, View _root, int localFieldCount, FlexibleButton btnLogin, FlexibleEditText etEmail, FlexibleEditText etPassword, TextInputLayout inputEmail, TextInputLayout inputPassword, ImageView ivApple, ImageView ivBack, ImageView ivFacebook, ImageView ivGoogle, VisibilityAwareImageButton ivWechat, VisibilityAwareImageButton ivWeibo, FlexibleTextView tvForgotPassword, FlexibleTextView tvHaveAccount, FlexibleButton tvSignup) {
        // Base setup comes first, so the base class holds the root and the field count before any
        // view field is assigned.
        super(bindingComponent, _root, localFieldCount);
        this.btnLogin = btnLogin;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.inputEmail = inputEmail;
        this.inputPassword = inputPassword;
        this.ivApple = ivApple;
        this.ivBack = ivBack;
        this.ivFacebook = ivFacebook;
        this.ivGoogle = ivGoogle;
        this.ivWechat = ivWechat;
        this.ivWeibo = ivWeibo;
        this.tvForgotPassword = tvForgotPassword;
        this.tvHaveAccount = tvHaveAccount;
        this.tvSignup = tvSignup;
    }
}
