package com.solrerio;

/**
 * Presenter of the welcome screen. onBack and onNext answer the view's buttons; start and stop
 * follow the view's lifecycle and hand over to onStart and onStop.
 */
public abstract class BaseWelcomePresenter extends BasePresenter {

    public abstract void onBack();

    public abstract void onNext();

    public abstract void onStart();

    public abstract void onStop();

    @Override
    public void start() {
        onStart();
    }

    @Override
    public void stop() {
        onStop();
    }
}
