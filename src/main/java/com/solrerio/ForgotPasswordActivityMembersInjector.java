/*
 * Sets ForgotPasswordActivity's public mPresenter field to the given ResetPasswordPresenter, and a
 * later call overwrites it.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.onboarding.forgotPassword.ForgotPasswordActivity;

public final class ForgotPasswordActivityMembersInjector {
    public static void injectDependency(ForgotPasswordActivity target, ResetPasswordPresenter value) {
        target.mPresenter = value;
    }
}
