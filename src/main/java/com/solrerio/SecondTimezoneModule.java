package com.solrerio;

/**
 * Module of the screen: hands its view to the presenter.
 */
public final class SecondTimezoneModule {
    public final SecondTimezoneView view;

    public SecondTimezoneModule(SecondTimezoneView view) {
        this.view = view;
    }

    public final SecondTimezoneView provideView() {
        return this.view;
    }
}
