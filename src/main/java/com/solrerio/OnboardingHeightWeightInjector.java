/*
 * Sets the activity's presenter field directly to the supplied presenter, the assignment a members
 * injector performs so the activity can use the presenter once injection has run.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.onboarding.heightweight.OnboardingHeightWeightActivity;
import com.portfolio.platform.uirenew.onboarding.heightweight.OnboardingHeightWeightPresenter;

import dagger.MembersInjector;

public final class OnboardingHeightWeightInjector {
    public static void injectPresenter(OnboardingHeightWeightActivity onboardingHeightWeightActivity, OnboardingHeightWeightPresenter onboardingHeightWeightPresenter) {
        onboardingHeightWeightActivity.presenter = onboardingHeightWeightPresenter;
    }
}
