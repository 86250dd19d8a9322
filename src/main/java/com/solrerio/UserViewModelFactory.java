/*
 * Dagger factory for GetCurrentUserUseCase. It holds a Provider of UserRepository, and on each get
 * it asks that provider for a repository and builds a new use case with it. Every call therefore
 * returns a separate use case object.
 */
package com.solrerio;

import com.portfolio.platform.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserViewModelFactory implements Factory<GetCurrentUserUseCase> {
    public final Provider<UserRepository> userRepositoryProvider;

    public UserViewModelFactory(Provider<UserRepository> provider) {
        this.userRepositoryProvider = provider;
    }

    public static UserViewModelFactory create(Provider<UserRepository> provider) {
        return new UserViewModelFactory(provider);
    }

    public static GetCurrentUserUseCase newInstance(Provider<UserRepository> provider) {
        return new GetCurrentUserUseCase(provider.get());
    }

    @Override
    public GetCurrentUserUseCase get() {
        return newInstance(this.userRepositoryProvider);
    }
}
