/*
 * Creates a new ProfileSetupPresenter on each call. The view, the recommended-goal use case and
 * the user repository go to its constructor in that order.
 */
package com.solrerio;

import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.uirenew.onboarding.profilesetup.ProfileSetupPresenter;
import com.portfolio.platform.usecase.GetRecommendedGoalUseCase;

public final class ProfileSetupPresenterFactory {
    public static ProfileSetupPresenter newInstance(ProvidedService mView, GetRecommendedGoalUseCase mGetRecommendedGoalUseCase, UserRepository mUserRepository) {
        return new ProfileSetupPresenter(mView, mGetRecommendedGoalUseCase, mUserRepository);
    }
}
