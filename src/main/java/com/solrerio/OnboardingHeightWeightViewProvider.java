package com.solrerio;

/**
 * Provides the onboarding height and weight screen's view from its module.
 */
public final class OnboardingHeightWeightViewProvider {
    public static UnitSettingView provideView(NotificationRequest module) {
        return module.provideView();
    }
}
