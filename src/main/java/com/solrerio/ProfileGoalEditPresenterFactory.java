/*
 * Builds a new ProfileGoalEditPresenter on each call. The view and the summaries, sleep summaries,
 * goal tracking and user repositories go straight to its constructor in that order.
 */
package com.solrerio;

import com.portfolio.platform.data.source.GoalTrackingRepository;
import com.portfolio.platform.data.source.SleepSummariesRepository;
import com.portfolio.platform.data.source.SummariesRepository;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.uirenew.home.profile.goal.ProfileGoalEditPresenter;

public final class ProfileGoalEditPresenterFactory {
    public static ProfileGoalEditPresenter create(ProfileGoalEditView mView, SummariesRepository mSummariesRepository, SleepSummariesRepository mSleepSummariesRepository, GoalTrackingRepository mGoalTrackingRepository, UserRepository mUserRepository) {
        // Nothing is cached, so two calls give two separate presenters.
        return new ProfileGoalEditPresenter(mView, mSummariesRepository, mSleepSummariesRepository, mGoalTrackingRepository, mUserRepository);
    }
}
