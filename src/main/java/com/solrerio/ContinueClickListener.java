/*
 * Handles a tap on the sign-up form's continue button. It switches off any error shown on the
 * password and email fields, then asks the fragment to run its sign-up flow.
 */
package com.solrerio;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import kotlin.jvm.internal.Intrinsics;

public final class ContinueClickListener implements View.OnClickListener {
    public final FragmentSignUpBinding binding;
    public final SignUpFragment fragment;

    public ContinueClickListener(FragmentSignUpBinding binding, SignUpFragment signUpFragment) {
        this.binding = binding;
        this.fragment = signUpFragment;
    }

    @Override
    public final void onClick(View view) {
        TextInputLayout textInputLayout = this.binding.inputPassword;
        Intrinsics.checkExpressionValueIsNotNull(textInputLayout, "binding.inputPassword");
        textInputLayout.setErrorEnabled(false);
        TextInputLayout textInputLayout2 = this.binding.inputEmail;
        Intrinsics.checkExpressionValueIsNotNull(textInputLayout2, "binding.inputEmail");
        textInputLayout2.setErrorEnabled(false);
        // The errors are cleared first. signUp returns without submitting when the continue button
        // is disabled, so in that case the tap only leaves both fields with no error shown.
        SignUpFragment.triggerSignUp(this.fragment);
    }
}
