/*
 * Creates an ActiveTimeDetailPresenter from ten dependencies and passes each to its constructor in
 * the same order. It caches nothing, so every call returns a new presenter.
 */
package com.solrerio;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.ActivitiesRepository;
import com.portfolio.platform.data.source.SummariesRepository;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.data.source.WorkoutSessionRepository;
import com.portfolio.platform.data.source.local.FitnessDataDao;
import com.portfolio.platform.data.source.local.diana.workout.WorkoutDao;
import com.portfolio.platform.data.source.local.fitness.FitnessDatabase;
import com.portfolio.platform.uirenew.home.details.activetime.ActiveTimeDetailPresenter;

public final class ActiveTimeDetailPresenterFactory {
    /**
     * No argument is checked here: a null reaches the presenter constructor as given. The
     * parameter list must follow the constructor's order if either changes.
     */
    public static ActiveTimeDetailPresenter newInstance(ActiveTimeDetailView view, SummariesRepository summariesRepository, ActivitiesRepository activitiesRepository, UserRepository userRepository, WorkoutSessionRepository workoutSessionRepository, FitnessDataDao fitnessDataDao, WorkoutDao workoutDao, FitnessDatabase fitnessDatabase, DataLayerExecutors appExecutors, PortfolioApp app) {
        return new ActiveTimeDetailPresenter(view, summariesRepository, activitiesRepository, userRepository, workoutSessionRepository, fitnessDataDao, workoutDao, fitnessDatabase, appExecutors, app);
    }
}
