package com.solrerio;

/**
 * Module of the screen: hands its view to the presenter.
 */
public final class ShakeRequest {
    public final SettingsView view;

    public ShakeRequest(SettingsView view) {
        this.view = view;
    }

    public final SettingsView provideView() {
        return this.view;
    }
}
