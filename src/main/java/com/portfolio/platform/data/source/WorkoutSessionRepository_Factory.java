/*
 * Supplies WorkoutSessionRepository to Dagger from providers of WorkoutDao, FitnessDataDao and
 * ApiServiceV2. get() hands the stored providers to provideInstance, which resolves each one and
 * constructs a fresh repository per call. create wraps providers in a new factory, and
 * newWorkoutSessionRepository constructs from objects already at hand.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.source.local.FitnessDataDao;
import com.portfolio.platform.data.source.local.diana.workout.WorkoutDao;
import com.portfolio.platform.data.source.remote.ApiServiceV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutSessionRepository_Factory implements Factory<WorkoutSessionRepository> {

    /**
     * Fields appear in reverse of the constructor parameter order; the constructor order (workout
     * DAO, fitness DAO, API service) is the one callers must follow.
     */
    public final Provider<ApiServiceV2> mApiServiceProvider;
    public final Provider<FitnessDataDao> mFitnessDataDaoProvider;
    public final Provider<WorkoutDao> mWorkoutDaoProvider;

    /**
     * The three parameter types are distinct, so passing them out of order is a compile error
     * rather than a silent mix-up.
     */
    public WorkoutSessionRepository_Factory(Provider<WorkoutDao> mWorkoutDaoProvider,
            Provider<FitnessDataDao> mFitnessDataDaoProvider,
            Provider<ApiServiceV2> mApiServiceProvider) {
        this.mWorkoutDaoProvider = mWorkoutDaoProvider;
        this.mFitnessDataDaoProvider = mFitnessDataDaoProvider;
        this.mApiServiceProvider = mApiServiceProvider;
    }

    @Override
    public WorkoutSessionRepository get() {
        return provideInstance(mWorkoutDaoProvider, mFitnessDataDaoProvider, mApiServiceProvider);
    }

    public static WorkoutSessionRepository_Factory create(Provider<WorkoutDao> mWorkoutDaoProvider,
            Provider<FitnessDataDao> mFitnessDataDaoProvider, Provider<ApiServiceV2> mApiServiceProvider) {
        return new WorkoutSessionRepository_Factory(mWorkoutDaoProvider, mFitnessDataDaoProvider, mApiServiceProvider);
    }

    public static WorkoutSessionRepository newWorkoutSessionRepository(WorkoutDao mWorkoutDao,
            FitnessDataDao mFitnessDataDao, ApiServiceV2 mApiService) {
        return new WorkoutSessionRepository(mWorkoutDao, mFitnessDataDao, mApiService);
    }

    public static WorkoutSessionRepository provideInstance(Provider<WorkoutDao> mWorkoutDaoProvider,
            Provider<FitnessDataDao> mFitnessDataDaoProvider, Provider<ApiServiceV2> mApiServiceProvider) {
        // Each provider is resolved once per call; whether DAOs or the API service are shared
        // across repositories depends on the providers' scoping.
        return new WorkoutSessionRepository(mWorkoutDaoProvider.get(), mFitnessDataDaoProvider.get(),
                mApiServiceProvider.get());
    }
}
