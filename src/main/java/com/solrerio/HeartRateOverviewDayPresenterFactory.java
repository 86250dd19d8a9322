/*
 * Builds a HeartRateOverviewDayPresenter from its view and the heart-rate sample and workout
 * session repositories.
 */
package com.solrerio;

import com.portfolio.platform.data.source.HeartRateSampleRepository;
import com.portfolio.platform.data.source.WorkoutSessionRepository;
import com.portfolio.platform.uirenew.home.dashboard.heartrate.overview.HeartRateOverviewDayPresenter;

public final class HeartRateOverviewDayPresenterFactory {
    /**
     * No checks are made here: each argument goes straight to the constructor, and each call makes
     * a new presenter.
     */
    public static HeartRateOverviewDayPresenter create(HeartRateOverviewDayView view, HeartRateSampleRepository heartRateSampleRepository, WorkoutSessionRepository workoutSessionRepository) {
        return new HeartRateOverviewDayPresenter(view, heartRateSampleRepository, workoutSessionRepository);
    }
}
