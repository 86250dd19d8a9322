package com.solrerio;

/**
 * Module of the onboarding height and weight screen: hands its view
 * (OnboardingHeightWeightFragment) to the presenter.
 */
public final class NotificationRequest {
    public final UnitSettingView view;

    public NotificationRequest(UnitSettingView view) {
        this.view = view;
    }

    public final UnitSettingView provideView() {
        return this.view;
    }
}
