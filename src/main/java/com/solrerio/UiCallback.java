/*
 * Abstract presenter that declares handlers for two toggles, dismissal and incoming text.
 */
package com.solrerio;

public abstract class UiCallback extends BasePresenter {
    public abstract void onGoogleFitToggled();

    public abstract void onUnderArmourToggled();

    public abstract void onDismiss();

    public abstract void onText(String text);
}
