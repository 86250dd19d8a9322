package com.solrerio;

/**
 * Module of the screen: hands its view to the presenter.
 */
public final class ForgotPasswordModule {
    public final ForgotPasswordView view;

    public ForgotPasswordModule(ForgotPasswordView view) {
        this.view = view;
    }

    public final ForgotPasswordView provideView() {
        return this.view;
    }
}
