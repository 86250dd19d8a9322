/*
 * Assembles GoalTrackingRepository instances from five providers: the goal-tracking database, its
 * DAO, the user repository, a shared preferences manager and ApiServiceV2. The factory stores the
 * providers unchanged at construction; get() forwards them to provideInstance, which resolves each
 * in the constructor's argument order and returns a new repository. create is the static path to a
 * factory, and newGoalTrackingRepository builds the repository from dependencies the caller
 * already holds.
 */
package com.portfolio.platform.data.source;

import com.solrerio.SharedPreferencesManager;
import com.portfolio.platform.data.source.local.hybrid.goaltracking.GoalTrackingDao;
import com.portfolio.platform.data.source.local.hybrid.goaltracking.GoalTrackingDatabase;
import com.portfolio.platform.data.source.remote.ApiServiceV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoalTrackingRepository_Factory implements Factory<GoalTrackingRepository> {
    public final Provider<ApiServiceV2> mApiServiceV2Provider;
    public final Provider<GoalTrackingDao> mGoalTrackingDaoProvider;
    public final Provider<GoalTrackingDatabase> mGoalTrackingDatabaseProvider;
    public final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;
    public final Provider<UserRepository> mUserRepositoryProvider;

    /**
     * Parameter order is database, DAO, user repository, preferences manager, API service, and
     * every static method here uses the same order; since the five types differ, swapping two
     * providers would not compile, but the order must still match GoalTrackingRepository's
     * constructor.
     */
    public GoalTrackingRepository_Factory(Provider<GoalTrackingDatabase> provider, Provider<GoalTrackingDao> provider2, Provider<UserRepository> provider3, Provider<SharedPreferencesManager> provider4, Provider<ApiServiceV2> provider5) {
        this.mGoalTrackingDatabaseProvider = provider;
        this.mGoalTrackingDaoProvider = provider2;
        this.mUserRepositoryProvider = provider3;
        this.mSharedPreferencesManagerProvider = provider4;
        this.mApiServiceV2Provider = provider5;
    }

    @Override
    public GoalTrackingRepository get() {
        return provideInstance(this.mGoalTrackingDatabaseProvider, this.mGoalTrackingDaoProvider, this.mUserRepositoryProvider, this.mSharedPreferencesManagerProvider, this.mApiServiceV2Provider);
    }

    public static GoalTrackingRepository provideInstance(Provider<GoalTrackingDatabase> provider, Provider<GoalTrackingDao> provider2, Provider<UserRepository> provider3, Provider<SharedPreferencesManager> provider4, Provider<ApiServiceV2> provider5) {
        // Arguments are resolved left to right as Java evaluates them, so the database provider is
        // called before the DAO provider, and so on through ApiServiceV2. A provider that throws
        // stops construction and no repository is returned.
        return new GoalTrackingRepository(provider.get(), provider2.get(), provider3.get(), provider4.get(), provider5.get());
    }

    public static GoalTrackingRepository_Factory create(Provider<GoalTrackingDatabase> provider, Provider<GoalTrackingDao> provider2, Provider<UserRepository> provider3, Provider<SharedPreferencesManager> provider4, Provider<ApiServiceV2> provider5) {
        return new GoalTrackingRepository_Factory(provider, provider2, provider3, provider4, provider5);
    }

    public static GoalTrackingRepository newGoalTrackingRepository(GoalTrackingDatabase goalTrackingDatabase, GoalTrackingDao goalTrackingDao, UserRepository userRepository, SharedPreferencesManager sharedPreferencesManager, ApiServiceV2 apiServiceV2) {
        return new GoalTrackingRepository(goalTrackingDatabase, goalTrackingDao, userRepository, sharedPreferencesManager, apiServiceV2);
    }
}
