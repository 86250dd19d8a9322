/*
 * Dagger factory that builds a new UpdateUser on each get call, resolving the user repository
 * provider at that moment.
 */
package com.solrerio;

import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.ui.user.information.domain.usecase.UpdateUser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateUserFactory implements Factory<UpdateUser> {
    public final Provider<UserRepository> userRepository;

    public UpdateUserFactory(Provider<UserRepository> provider) {
        this.userRepository = provider;
    }

    public static UpdateUserFactory create(Provider<UserRepository> provider) {
        return new UpdateUserFactory(provider);
    }

    public static UpdateUser newInstance(Provider<UserRepository> provider) {
        // Calls get on the provider each time, so sharing of the repository depends on that
        // provider's scope.
        return new UpdateUser(provider.get());
    }

    @Override // javax.inject.Provider
    public UpdateUser get() {
        return newInstance(this.userRepository);
    }
}
