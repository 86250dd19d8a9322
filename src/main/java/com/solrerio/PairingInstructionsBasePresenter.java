package com.solrerio;

/**
 * Presenter of the pairing-instructions screens. The view starts and stops it and reads the
 * onboarding flag; the screen's presenter refreshes the view, keeps the flag and handles next.
 */
public abstract class PairingInstructionsBasePresenter extends BasePresenter {
    public abstract void setEnabled(boolean enabled);

    public abstract boolean isEnabled();

    public abstract void refreshView();

    public abstract void onStop();

    public abstract void onNextClicked();

    @Override
    public void start() {
        refreshView();
    }

    @Override
    public void stop() {
        onStop();
    }

    public boolean isOnboardingFlow() {
        return isEnabled();
    }

    public void setOnboardingFlow(boolean onboardingFlow) {
        setEnabled(onboardingFlow);
    }

    public void onContinueClicked() {
        onNextClicked();
    }
}
