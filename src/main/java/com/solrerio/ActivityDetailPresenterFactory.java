/*
 * Builds an ActivityDetailPresenter from its view, the summary, activity, user and workout-session
 * repositories, the fitness and workout DAOs, the fitness database, the executors and the app.
 * create passes each argument straight to the constructor in the same order, so this parameter
 * list has to follow the constructor's.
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
import com.portfolio.platform.uirenew.home.details.activity.ActivityDetailPresenter;

public final class ActivityDetailPresenterFactory {
    /**
     * Every call builds a new presenter; nothing is cached, and no argument is checked for null
     * here.
     */
    public static ActivityDetailPresenter create(ActivityDetailView mView, SummariesRepository mSummariesRepository, ActivitiesRepository mActivitiesRepository, UserRepository mUserRepository, WorkoutSessionRepository mWorkoutSessionRepository, FitnessDataDao mFitnessDataDao, WorkoutDao mWorkoutDao, FitnessDatabase mWorkoutDatabase, DataLayerExecutors appExecutors, PortfolioApp mApp) {
        return new ActivityDetailPresenter(mView, mSummariesRepository, mActivitiesRepository, mUserRepository, mWorkoutSessionRepository, mFitnessDataDao, mWorkoutDao, mWorkoutDatabase, appExecutors, mApp);
    }
}
