/*
 * Builds a new ResetPasswordPresenter from the given view and use case on each call, passing both
 * to the constructor in that order.
 */
package com.solrerio;

import com.portfolio.platform.ui.user.usecase.ResetPasswordUseCase;

public final class ResetPasswordPresenterFactory {
    public static ResetPasswordPresenter create(ForgotPasswordView forgotPasswordView, ResetPasswordUseCase resetPasswordUseCase) {
        return new ResetPasswordPresenter(forgotPasswordView, resetPasswordUseCase);
    }
}
