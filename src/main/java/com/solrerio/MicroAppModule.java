package com.solrerio;

/**
 * Module of the screen: hands its view to the presenter.
 */
public final class MicroAppModule {
    public final MicroAppContractView view;

    public MicroAppModule(MicroAppContractView view) {
        this.view = view;
    }

    public final MicroAppContractView provideView() {
        return this.view;
    }
}
