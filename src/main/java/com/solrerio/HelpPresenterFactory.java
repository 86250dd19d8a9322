package com.solrerio;

import dagger.internal.Factory;

public final class HelpPresenterFactory {
    public static ChangePasswordPresenter create(PresenterView presenterView, ChangePasswordUseCase changePasswordUseCase, UseCaseHandler useCaseHandler) {
        return new ChangePasswordPresenter(presenterView, changePasswordUseCase, useCaseHandler);
    }
}
