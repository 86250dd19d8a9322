/*
 * Dagger factory that builds a TokenAuthenticator from a database manager, the guest auth API
 * service and a shared-preferences manager. get resolves all three providers at call time and
 * constructs a new authenticator on each call. create wraps the providers in a factory, while
 * provideInstance builds an instance directly from them.
 */
package com.solrerio;

import com.portfolio.platform.data.source.remote.AuthApiGuestService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuestAuthFactory implements Factory<TokenAuthenticator> {
    public final Provider<AppDatabaseManager> dataSourceProvider;
    public final Provider<AuthApiGuestService> authApiProvider;
    public final Provider<SharedPreferencesManager> repositoryProvider;

    public GuestAuthFactory(Provider<AppDatabaseManager> provider, Provider<AuthApiGuestService> provider2, Provider<SharedPreferencesManager> provider3) {
        this.dataSourceProvider = provider;
        this.authApiProvider = provider2;
        this.repositoryProvider = provider3;
    }

    @Override
    public TokenAuthenticator get() {
        return provideInstance(this.dataSourceProvider, this.authApiProvider, this.repositoryProvider);
    }

    public static TokenAuthenticator provideInstance(Provider<AppDatabaseManager> provider, Provider<AuthApiGuestService> provider2, Provider<SharedPreferencesManager> provider3) {
        // Providers are asked in constructor order; if one throws, no authenticator is built.
        return new TokenAuthenticator(provider.get(), provider2.get(), provider3.get());
    }

    public static GuestAuthFactory create(Provider<AppDatabaseManager> provider, Provider<AuthApiGuestService> provider2, Provider<SharedPreferencesManager> provider3) {
        return new GuestAuthFactory(provider, provider2, provider3);
    }
}
