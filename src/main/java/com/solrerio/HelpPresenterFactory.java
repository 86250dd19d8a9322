/*
 * Builds a new ChangePasswordPresenter from the given view, change-password use case and use-case
 * handler on each call.
 */
package com.solrerio;

import dagger.internal.Factory;

public final class HelpPresenterFactory {
    public static ChangePasswordPresenter create(ProfileChangePasswordView presenterView, ChangePasswordUseCase changePasswordUseCase, UseCaseHandler useCaseHandler) {
        return new ChangePasswordPresenter(presenterView, changePasswordUseCase, useCaseHandler);
    }
}
