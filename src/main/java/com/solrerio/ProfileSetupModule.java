package com.solrerio;

/**
 * Module of the screen: hands its view to the presenter.
 */
public final class ProfileSetupModule {
    public final ProvidedService view;

    public ProfileSetupModule(ProvidedService view) {
        this.view = view;
    }

    public final ProvidedService provideView() {
        return this.view;
    }
}
