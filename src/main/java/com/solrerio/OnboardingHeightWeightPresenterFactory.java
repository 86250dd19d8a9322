/*
 * Builds an OnboardingHeightWeightPresenter from its view, user repository and recommended-goal
 * use case, passing them straight to the constructor in that order; each call makes a new
 * presenter.
 */
package com.solrerio;

import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.uirenew.onboarding.heightweight.OnboardingHeightWeightPresenter;
import com.portfolio.platform.usecase.GetRecommendedGoalUseCase;

public final class OnboardingHeightWeightPresenterFactory {
    public static OnboardingHeightWeightPresenter newInstance(UnitSettingView mView, UserRepository mUserRepository, GetRecommendedGoalUseCase mGetRecommendedGoalUseCase) {
        return new OnboardingHeightWeightPresenter(mView, mUserRepository, mGetRecommendedGoalUseCase);
    }
}
