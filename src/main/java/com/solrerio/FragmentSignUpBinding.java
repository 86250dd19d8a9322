/*
 * Holds seventeen final view references for the sign-up layout: continue and login buttons, email
 * and password fields with their input layouts, social sign-in images, a checked-email image, a
 * close image, a progress bar and three labels. It looks nothing up itself. A subclass such as
 * FragmentSignupBinding finds the views and passes them to the protected constructor, which stores
 * each one unchanged. Parameter order is the contract, so subclasses must pass views in exactly
 * this sequence.
 */
package com.solrerio;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.internal.VisibilityAwareImageButton;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleEditText;
import com.portfolio.platform.view.FlexibleProgressBar;
import com.portfolio.platform.view.FlexibleTextInputEditText;
import com.portfolio.platform.view.FlexibleTextInputLayout;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Views of layout fragment_signup that the screen reads; FragmentSignupBinding binds them.
 */
public abstract class FragmentSignUpBinding extends ViewDataBinding {
    public final FlexibleButton btContinue;
    public final FlexibleEditText etEmail;
    public final FlexibleEditText etPassword;
    public final FlexibleTextInputLayout inputEmail;
    public final FlexibleTextInputLayout inputPassword;
    public final ImageView ivApple;
    public final ImageView ivCheckedEmail;
    public final ImageView ivClose;
    public final ImageView ivFacebook;
    public final ImageView ivGoogle;
    /**
     * Unlike the other social icons, these two are VisibilityAwareImageButton, so a subclass must
     * pass that type.
     */
    public final VisibilityAwareImageButton ivWechat;
    public final VisibilityAwareImageButton ivWeibo;
    public final FlexibleProgressBar progressBar;
    public final FlexibleTextView tvErrorCheckCharacter;
    public final FlexibleTextView tvErrorCheckCombine;
    public final FlexibleTextView tvHaveAccount;
    public final FlexibleButton tvLogin;

    /**
     * Passes localFieldCount straight to ViewDataBinding; FragmentSignupBinding supplies 0.
     * Nothing here checks for null, so a view that arrives as null stays null.
     */
    protected FragmentSignUpBinding(Object bindingComponent, View _root, int localFieldCount, FlexibleButton btContinue, FlexibleEditText etEmail, FlexibleEditText etPassword, FlexibleTextInputLayout inputEmail, FlexibleTextInputLayout inputPassword, ImageView ivApple, ImageView ivCheckedEmail, ImageView ivClose, ImageView ivFacebook, ImageView ivGoogle, VisibilityAwareImageButton ivWechat, VisibilityAwareImageButton ivWeibo, FlexibleProgressBar progressBar, FlexibleTextView tvErrorCheckCharacter, FlexibleTextView tvErrorCheckCombine, FlexibleTextView tvHaveAccount, FlexibleButton tvLogin) {
        super(bindingComponent, _root, localFieldCount);
        this.btContinue = btContinue;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.inputEmail = inputEmail;
        this.inputPassword = inputPassword;
        this.ivApple = ivApple;
        this.ivCheckedEmail = ivCheckedEmail;
        this.ivClose = ivClose;
        this.ivFacebook = ivFacebook;
        this.ivGoogle = ivGoogle;
        this.ivWechat = ivWechat;
        this.ivWeibo = ivWeibo;
        this.progressBar = progressBar;
        this.tvErrorCheckCharacter = tvErrorCheckCharacter;
        this.tvErrorCheckCombine = tvErrorCheckCombine;
        this.tvHaveAccount = tvHaveAccount;
        this.tvLogin = tvLogin;
    }
}
