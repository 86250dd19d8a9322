/*
 * Handles clicks on the resend-link button exactly as SendEmailClickListener does: it sends a
 * reset email for the field's current text through the fragment's presenter.
 */
package com.solrerio;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import kotlin.jvm.internal.Intrinsics;

public final class SendEmailTapListener implements View.OnClickListener {
    public final FragmentForgotPasswordBinding binding;
    public final ForgotPasswordFragment fragment;

    public SendEmailTapListener(FragmentForgotPasswordBinding fragmentForgotPasswordBinding, ForgotPasswordFragment forgotPasswordFragment) {
        this.binding = fragmentForgotPasswordBinding;
        this.fragment = forgotPasswordFragment;
    }

    @Override
    public final void onClick(View view) {
        // This lookup throws if setPresenter has not run yet.
        ResetPasswordPresenter presenter = ForgotPasswordFragment.access$getPresenter$p(this.fragment);
        AppCompatEditText appCompatEditText = this.binding.etEmail;
        Intrinsics.checkExpressionValueIsNotNull((Object) appCompatEditText, "binding.etEmail");
        presenter.sendResetEmail(String.valueOf(appCompatEditText.getText()));
    }
}
