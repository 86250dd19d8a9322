package com.solrerio;

/**
 * Module of the screen: hands its view to the presenter.
 */
public final class RingPhoneModule {
    public final RingtoneView view;

    public RingPhoneModule(RingtoneView view) {
        this.view = view;
    }

    public final RingtoneView provideView() {
        return this.view;
    }
}
