/*
 * A Dagger factory that builds a new ShakeFeedbackService on each get call. It resolves the
 * UserRepository from its provider at that moment.
 */
package com.solrerio;

import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.service.ShakeFeedbackService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShakeFeedbackServiceFactory implements Factory<ShakeFeedbackService> {
    public final Provider<UserRepository> userRepositoryProvider;

    public ShakeFeedbackServiceFactory(Provider<UserRepository> provider) {
        this.userRepositoryProvider = provider;
    }

    public static ShakeFeedbackServiceFactory create(Provider<UserRepository> provider) {
        return new ShakeFeedbackServiceFactory(provider);
    }

    /**
     * Calls provider.get() once for each new service, so whether services share a repository
     * depends on the provider's scoping.
     */
    public static ShakeFeedbackService newInstance(Provider<UserRepository> provider) {
        return new ShakeFeedbackService(provider.get());
    }

    @Override
    public ShakeFeedbackService get() {
        return newInstance(this.userRepositoryProvider);
    }
}
