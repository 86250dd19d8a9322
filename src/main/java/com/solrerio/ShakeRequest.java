package com.solrerio;

/**
 * Module of the screen: hands its view to the presenter.
 */
public final class ShakeRequest {
    public final ProfileOptInView view;

    public ShakeRequest(ProfileOptInView view) {
        this.view = view;
    }

    public final ProfileOptInView provideView() {
        return this.view;
    }
}
