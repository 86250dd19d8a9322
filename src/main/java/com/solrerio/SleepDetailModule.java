package com.solrerio;

/**
 * Module of the screen: hands its view to the presenter.
 */
public final class SleepDetailModule {
    public final SleepDetailContract.View view;

    public SleepDetailModule(SleepDetailContract.View view) {
        this.view = view;
    }

    public final SleepDetailContract.View provideView() {
        return this.view;
    }
}
