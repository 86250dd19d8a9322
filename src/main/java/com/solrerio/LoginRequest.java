package com.solrerio;

/**
 * Module of the screen: hands its view to the presenter.
 */
public final class LoginRequest {
    public final ExploreView view;

    public LoginRequest(ExploreView view) {
        this.view = view;
    }

    public final ExploreView provideView() {
        return this.view;
    }
}
