/*
 * Builds UserRepository objects for Dagger from three providers: a remote UserDataSource, a local
 * UserDataSource and a SharedPreferencesManager. get() passes the stored providers to the static
 * provideInstance, which calls each provider's get() once and hands the results to the
 * UserRepository constructor. create wraps providers in a new factory, and newUserRepository
 * builds from objects that already exist. Nothing is cached here, so each get() constructs a new
 * UserRepository.
 */
package com.portfolio.platform.data.source;

import com.solrerio.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {

    /**
     * The local and remote fields share the type Provider<UserDataSource>, so the compiler cannot
     * tell them apart; only argument position keeps them straight.
     */
    public final Provider<UserDataSource> mUserLocalDataSourceProvider;
    public final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;
    public final Provider<UserDataSource> mUserRemoteDataSourceProvider;

    /**
     * The parameter order (remote, local, preferences) differs from the field declaration order,
     * and swapping the first two would still compile but silently exchange the data sources.
     */
    public UserRepository_Factory(Provider<UserDataSource> mUserRemoteDataSourceProvider,
            Provider<UserDataSource> mUserLocalDataSourceProvider,
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        this.mUserRemoteDataSourceProvider = mUserRemoteDataSourceProvider;
        this.mUserLocalDataSourceProvider = mUserLocalDataSourceProvider;
        mSharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    }

    @Override
    public UserRepository get() {
        return provideInstance(mUserRemoteDataSourceProvider, mUserLocalDataSourceProvider, mSharedPreferencesManagerProvider);
    }

    public static UserRepository_Factory create(Provider<UserDataSource> mUserRemoteDataSourceProvider,
            Provider<UserDataSource> mUserLocalDataSourceProvider,
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        return new UserRepository_Factory(mUserRemoteDataSourceProvider, mUserLocalDataSourceProvider, sharedPreferencesManagerProvider);
    }

    public static UserRepository newUserRepository(UserDataSource mUserRemoteDataSource,
            UserDataSource mUserLocalDataSource, SharedPreferencesManager sharedPreferencesManager) {
        return new UserRepository(mUserRemoteDataSource, mUserLocalDataSource, sharedPreferencesManager);
    }

    public static UserRepository provideInstance(Provider<UserDataSource> mUserRemoteDataSourceProvider,
            Provider<UserDataSource> mUserLocalDataSourceProvider,
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        // The arguments must follow the UserRepository constructor order, remote before local, for
        // the same reason the constructor above is order-sensitive.
        return new UserRepository(mUserRemoteDataSourceProvider.get(), mUserLocalDataSourceProvider.get(),
                sharedPreferencesManagerProvider.get());
    }
}
