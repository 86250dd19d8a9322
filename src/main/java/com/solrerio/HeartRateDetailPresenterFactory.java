/*
 * Creates a HeartRateDetailPresenter from nine dependencies: the view, four repositories
 * (heart-rate summaries, samples, users and workout sessions), two DAOs, the fitness database and
 * the executors.
 */
package com.solrerio;

import com.portfolio.platform.data.source.HeartRateSampleRepository;
import com.portfolio.platform.data.source.HeartRateSummaryRepository;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.data.source.WorkoutSessionRepository;
import com.portfolio.platform.data.source.local.FitnessDataDao;
import com.portfolio.platform.data.source.local.diana.workout.WorkoutDao;
import com.portfolio.platform.data.source.local.fitness.FitnessDatabase;
import com.portfolio.platform.uirenew.home.details.heartrate.HeartRateDetailPresenter;

/**
 * Builds HeartRateDetailPresenter, its arguments in the constructor's order.
 */
public final class HeartRateDetailPresenterFactory {
    /**
     * Nothing is checked, stored or reused here, so each call yields a separate presenter that
     * shares the same dependency instances.
     */
    public static HeartRateDetailPresenter create(HeartRateDetailView view, HeartRateSummaryRepository heartRateSummaryRepository,
            HeartRateSampleRepository heartRateSampleRepository, UserRepository userRepository,
            WorkoutSessionRepository workoutSessionRepository, FitnessDataDao fitnessDataDao, WorkoutDao workoutDao,
            FitnessDatabase fitnessDatabase, DataLayerExecutors appExecutors) {
        return new HeartRateDetailPresenter(view, heartRateSummaryRepository, heartRateSampleRepository, userRepository,
                workoutSessionRepository, fitnessDataDao, workoutDao, fitnessDatabase, appExecutors);
    }
}
