/*
 * Dagger members injector for the onboarding height/weight presenter: injecting members calls the
 * presenter's setupPresenter method, so injection starts setup instead of filling fields.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.onboarding.heightweight.OnboardingHeightWeightPresenter;

import dagger.MembersInjector;

public final class HeightWeightPresenterInjector implements MembersInjector<OnboardingHeightWeightPresenter> {
    public static void injectSetupPresenter(OnboardingHeightWeightPresenter presenter) {
        presenter.setupPresenter();
    }

    public final void injectMembers(OnboardingHeightWeightPresenter presenter) {
        injectSetupPresenter(presenter);
    }
}
