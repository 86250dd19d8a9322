package com.solrerio;

/**
 * Module of the screen: hands its view to the presenter.
 */
public final class HeartRateDetailModule {
    public final HeartRateDetailView view;

    public HeartRateDetailModule(HeartRateDetailView view) {
        this.view = view;
    }

    public final HeartRateDetailView provideView() {
        return this.view;
    }
}
