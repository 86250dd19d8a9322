package com.solrerio;

/**
 * Module of the screen: hands its view to the presenter.
 */
public final class MicroAppModule {
    public final MicroAppsView view;

    public MicroAppModule(MicroAppsView view) {
        this.view = view;
    }

    public final MicroAppsView provideView() {
        return this.view;
    }
}
