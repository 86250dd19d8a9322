package com.solrerio;

/**
 * Module of the screen: hands its view to the presenter.
 */
public final class CommuteTimeSettingsModule {
    public final CommuteTimeSettingsView view;

    public CommuteTimeSettingsModule(CommuteTimeSettingsView view) {
        this.view = view;
    }

    public final CommuteTimeSettingsView provideView() {
        return this.view;
    }
}
