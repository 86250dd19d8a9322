package com.solrerio;

/**
 * Module of the screen: hands its view to the presenter.
 */
public final class ComplicationSearchModule {
    public final ComplicationSearchView view;

    public ComplicationSearchModule(ComplicationSearchView view) {
        this.view = view;
    }

    public final ComplicationSearchView provideView() {
        return this.view;
    }
}
