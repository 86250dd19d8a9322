package com.solrerio;

/**
 * View of the screen that WearOsOnboardingFragment shows: what its presenter shows and asks through it.
 */
public interface WearOsOnboardingView extends ActiveSink<PairingInstructionsBasePresenter> {
    void navigateToPairing();
    void showDashBar();
    void setIconVisible(boolean visible);
}
