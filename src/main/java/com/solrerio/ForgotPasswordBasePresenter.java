package com.solrerio;

/**
 * Presenter of the forgot-password screen: it follows the typed email and sends the reset mail.
 * Starting it fills the view.
 */
public abstract class ForgotPasswordBasePresenter extends BasePresenter {
    public abstract void onEmailChanged(String email);

    public abstract void sendResetEmail(String email);

    public abstract void populateView();

    @Override
    public void start() {
        populateView();
    }

    @Override
    public void stop() {
    }
}
