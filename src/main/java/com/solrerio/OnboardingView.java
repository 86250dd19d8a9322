package com.solrerio;

/**
 * View of the screen that OnboardingFragment shows: what its presenter shows and asks through it.
 */
public interface OnboardingView extends ActiveSink<BasePairingPresenter> {

}
